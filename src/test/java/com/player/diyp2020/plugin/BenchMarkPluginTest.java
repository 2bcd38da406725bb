/*
 * Checks how the bench-mark plug-in draws a channel's logo in each of its three modes. setUp
 * builds a player screen and runs the plug-in's app-init and create hooks. chooseMode picks a mode
 * in the plug-in's dialog, and bind builds a list item with an icon and a title and asks the
 * plug-in to fill it for a named channel. For a channel with no matching icon, random mode shows a
 * letter tile, while match and none modes hide the logo; the title stays visible in every case.
 */
package com.player.diyp2020.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.channel.model.ChannelGroup;
import b.l.c.s;

import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.plugin.SpecialBenchMark;
import com.elrevik.diypi.settings.SettingOption;
import com.elrevik.diypi.widget.TextDrawable;
import com.player.activity.PlayerActivity;
import com.player.diyp2020.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BenchMarkPluginTest {
	private PlayerActivity activity;
	private BenchMarkPlugin plugin;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		plugin = new BenchMarkPlugin();
		plugin.onAppInit(activity.getApplication());
		plugin.onCreated(activity, null);
	}

	/** Picks a mode in the plug-in's dialog: 0 none, 1 match, 2 random. */
	private void chooseMode(int mode) {
		assertTrue(plugin.onSettingClicked(new SettingOption(""), 0));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog's three radio buttons take consecutive ids from 4132, so modes 0, 1 and 2
		// check ids 4132, 4133 and 4134.
		RadioGroup modes = dialog.findViewById(2066);
		assertEquals(3, modes.getChildCount());
		modes.check(4132 + mode);
		// The positive button applies the choice, and idling runs what the click posted.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Binds a channel list item the way the channel list asks the plug-in to. */
	private ImageView bind(String channelName) {
		LinearLayout item = new LinearLayout(activity);
		ImageView icon = new ImageView(activity);
		icon.setId(android.R.id.icon);
		TextView title = new TextView(activity);
		// The item carries the icon and title ids the plug-in looks up, so it finds both views.
		title.setId(R.id.id013d);
		item.addView(icon);
		item.addView(title);
		ChannelGroup channel = new ChannelGroup();
		channel.name = channelName;
		EnhancePlugin enhance = plugin;
		// The channel, the wrapped item and position 0 go through the plug-in's generic invoke
		// under METHOD_SET_BM.
		enhance.invoke(null, SpecialBenchMark.METHOD_SET_BM, channel, new s.z(item) {}, 0);
		assertEquals(View.VISIBLE, title.getVisibility());
		return icon;
	}

	@Test
	public void randomModeDrawsALetterTileWhenNoIconMatches() {
		chooseMode(2);
		ImageView icon = bind("News");
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertTrue(icon.getDrawable() instanceof TextDrawable);
	}

	@Test
	public void matchAndNoneModesHideTheLogoWithoutAnIcon() {
		chooseMode(1);
		// The same unmatched name hides the logo both in match mode and in none mode.
		assertEquals(View.GONE, bind("News").getVisibility());
		chooseMode(0);
		assertEquals(View.GONE, bind("News").getVisibility());
	}
}
