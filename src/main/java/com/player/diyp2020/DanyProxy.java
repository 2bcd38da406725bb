/*
 * Static facade that forwards player, menu and startup hooks to the single Diyp instance fetched
 * from OkDiyp when this class loads; telecast updates go to TelecastHotfix instead. init gives the
 * Diyp its Application context and runs the platform setup, and is called from
 * MyApplication.onCreate.
 */
package com.player.diyp2020;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.player.controls.ChannelAdapter;
import app.player.controls.MediaGroup;
import app.player.controls.PlayerMenu;
import app.player.controls.TelecastAdapter;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.dev2.droid.util.Utils;
import com.elrevik.diypi.ProjectN;
import com.player.activity.PlayerActivity;
import com.player.diyp2020.absent.Dist;
import com.player.diyp2020.hotfix.TelecastHotfix;

import java.util.ArrayList;

public class DanyProxy {
	/**
	 * Reading it triggers OkDiyp's class initialisation, which builds the instance through
	 * Dist.makeDiyp.
	 */
	private static final Diyp diyp = OkDiyp.getDiyp();

	/**
	 * Throws, so the class cannot be instantiated, even through reflection.
	 */
	private DanyProxy() {
		throw new RuntimeException();
	}

	public static void displayMenu(ChannelAdapter adapter, ChannelAdapter.ChannelHolder holder, int position) {
		diyp.displayMenu(adapter, holder, position);
	}

	public static void init(Context context) {
		// Any Context is accepted; one that is not an Application is replaced by its application
		// context.
		ProjectN.setApp((Application) (context instanceof Application ? context : context.getApplicationContext()));
		// Other processes get only the ProjectN registration, not the Dev2App or Diyp setup.
		if (Utils.isUiProcess(context)) {
			Dev2App.init(context, Dist.makeEmbrace());
			diyp.init(context);
		}
	}

	public static void onMenuChildClicked(PlayerMenu playerMenu) {
		diyp.onMenuChildClicked(playerMenu);
	}

	public static void onMenuCreate(ArrayList<MediaGroup> mediaGroups) {
		diyp.onMenuCreate(mediaGroups);
	}

	public static void onPlayerActivityCreate(PlayerActivity activity, Bundle savedInstanceState) {
		diyp.onPlayerActivityCreate(activity, savedInstanceState);
	}

	public static void updateTelecast(TelecastAdapter adapter, TelecastAdapter.ViewHolder holder, int pos) {
		TelecastHotfix.x0UpdateItem(adapter, holder, pos);
	}

	private static String decode(String s) {
		StringBuilder builder = new StringBuilder();
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (cs[i] ^ 0x28465));
					break;
				case 1:
					builder.append((char) (cs[i] ^ 0x56aeeba9));
					break;
				case 2:
					builder.append((char) (cs[i] ^ 0x7a1b785f));
					break;
				default:
					builder.append((char) ~cs[i]);
					break;
			}
		}
		return builder.toString();
	}
}
