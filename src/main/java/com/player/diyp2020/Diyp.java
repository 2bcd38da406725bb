/*
 * Abstract base for the player's channel behaviour: subclasses supply the player, menu and
 * telecast hooks, while this class drives guide loading. requestEpg asks isNeedRefreshEpg whether
 * a channel still needs its guide today, then runs EpgExec in the background. EpgExec fetches nine
 * days of listings from a plugin, stores them in the ChannelGroup and signals PlayerActivity.
 * nextEpgRefreshTime, the next local midnight, is shared state: crossing it clears the record of
 * refreshed channels, and together with offsetTimeMills it decides how today's guide is requested.
 */
package com.player.diyp2020;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import b.l.c.s;

import app.player.controls.ChannelAdapter;
import app.player.controls.MediaGroup;
import app.player.controls.PlayerMenu;
import app.lookup.NetUtils;
import app.channel.model.ChannelGroup;
import app.channel.model.TimeSlot;
import app.channel.model.TimeSlotList;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.model.Channel;
import com.elrevik.diypi.model.EpgItem;
import com.elrevik.diypi.plugin.internal.BasePlayerActivitySettingsPlugin;
import com.elrevik.diypi.task.AsyncTask;
import com.player.activity.PlayerActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class Diyp {
	public static final long DAY_TIME_MILLS = 86400000L;
	protected static final boolean MOCK = false;
	/**
	 * Hashes of the number and name of each channel already refreshed since the last midnight.
	 */
	private final Set<Integer> refreshedChannels = new HashSet<>();
	private Application application;
	private long nextEpgRefreshTime;
	private long offsetTimeMills;


	public Diyp() {
		this.resetRefreshTime();
	}

	/**
	 * Sets the next refresh to the coming local midnight; called at 14:30 on the 5th, it yields
	 * 00:00 on the 6th.
	 */
	private void resetRefreshTime() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.add(Calendar.DAY_OF_MONTH, 1);
		this.nextEpgRefreshTime = c.getTimeInMillis();
	}

	public abstract void displayMenu(ChannelAdapter adapter, ChannelAdapter.ChannelHolder holder, int position);

	public Context getContext() {
		return this.application;
	}

	public void init(Context context) {
		this.application = (Application) (!(context instanceof Application) ? context.getApplicationContext() : context);
		for (EnhancePlugin plugin : Platform.get().plugins()) {
			plugin.init();
		}
	}

	protected boolean isNeedRefreshEpg(EnhancePlugin plugin, ChannelGroup group) {
		MySettings settings = MySettings.get();
		if (plugin == null || TextUtils.isEmpty(group.name)
			|| !settings.isShowEpgList()
			|| TextUtils.isEmpty(settings.getEpgUrl())) return false;
		// On the first check after midnight the day rolls forward and every channel becomes
		// eligible again.
		if (System.currentTimeMillis() > this.nextEpgRefreshTime) {
			this.resetRefreshTime();
			this.refreshedChannels.clear();
		}
		// Because of short-circuiting, a channel is recorded only when the plugin answers
		// Boolean.TRUE; Set.add returns false for a repeat, so each channel refreshes at most once
		// per day.
		return plugin.invoke(null, decode("").intern(), new Object[0]) == Boolean.TRUE
			&& this.refreshedChannels.add(Objects.hash(group.number, group.name));
	}

	public boolean isOffsetTime(long time) {
		// nextEpgRefreshTime minus one day is today's midnight, so this is true before midnight
		// plus the offset; with a 2 h offset, 01:30 is true and 03:00 is false.
		return time < this.nextEpgRefreshTime - DAY_TIME_MILLS + this.offsetTimeMills;
	}

	public abstract void onMenuChildClicked(PlayerMenu playerMenu);

	public abstract void onMenuCreate(ArrayList<MediaGroup> mediaGroups);

	public void onPlayerActivityCreate(PlayerActivity activity, Bundle bundle) {
		for (EnhancePlugin plugin : Platform.get().plugins()) {
			if (plugin instanceof BasePlayerActivitySettingsPlugin) {
				((BasePlayerActivitySettingsPlugin) plugin).onCreated(activity, bundle);
			}
		}
		// Shrinks the time view text to 10 dip only when the layout has that view.
		TextView timeView = activity.findViewById(R.id.id0185);
		if (timeView != null) {
			timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
		}
	}

	public void preparePlay(PlayerActivity activity) {
		activity.play();
	}

	public abstract IMediaPlayer createPlayer(int playerType);

	public void requestEpg(ChannelGroup group) {
		// Null when no such plugin exists, which isNeedRefreshEpg turns into no request.
		EnhancePlugin plugin = Platform.obtain(decode("").intern());
		if (this.isNeedRefreshEpg(plugin, group)) {
			AsyncTask.execute(new EpgExec(plugin, group));
		}
	}

	public abstract void setTelevisionInfo(PlayerActivity activity);

	public void setOffsetTimeMills(long millis) {
		// Negative offsets are clamped to zero.
		this.offsetTimeMills = Math.max(0L, millis);
	}

	public abstract void updateTelecast(ChannelGroup group, s.z holder, int position);

	private static String decode(String s) {
		StringBuilder builder = new StringBuilder();
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (cs[i] ^ 0x45190));
					break;
				case 1:
					builder.append((char) (cs[i] ^ 0x587f5ca5));
					break;
				case 2:
					builder.append((char) (cs[i] ^ 0xb8c97940));
					break;
				default:
					builder.append((char) ~cs[i]);
					break;
			}
		}
		return builder.toString();
	}

	protected static class EpgExec implements Runnable {
		/**
		 * Shared empty result returned for every day the plugin leaves without entries.
		 */
		private static final TimeSlotList emptyEpgs = new TimeSlotList();
		private final EnhancePlugin plugin;
		/**
		 * One Channel is reused for every day; loadEpg clears its entries before each plugin call.
		 */
		protected final Channel channel;
		private final ChannelGroup request;

		public EpgExec(EnhancePlugin plugin, ChannelGroup channelGroup) {
			this.plugin = plugin;
			this.channel = new Channel(channelGroup.number, channelGroup.name);
			this.request = channelGroup;
		}

		private TimeSlotList loadEpg(int dayOffset) {
			String day = NetUtils.getDateStringFromNow(dayOffset);
			// Past days always count as date requests; today counts only once past midnight plus
			// the offset, so not at 01:30 with a 2 h offset.
			boolean dateRequest = dayOffset < 0
				|| dayOffset == 0 && !OkDiyp.getDiyp().isOffsetTime(System.currentTimeMillis());
			this.channel.setEpgs(null);
			// The plugin is expected to fill the channel's entries, which are read back right
			// after.
			this.plugin.invoke(null, decode("").intern(), new Object[]{this.channel, day, dateRequest});

			List<EpgItem> epgs = this.channel.getEpgs();
			if (epgs == null || epgs.isEmpty()) return emptyEpgs;
			TimeSlotList list = new TimeSlotList();
			for (EpgItem epg : epgs) {
				list.add(new TimeSlot(epg.getStart(), epg.getEnd(), epg.getTitle()));
			}
			return list;
		}

		@Override
		public void run() {
			TimeSlotList today = this.loadEpg(0);
			// With no guide for today, the group's existing slots are left untouched.
			if (today == null || today.isEmpty()) return;
			List<TimeSlotList> timeSlots = this.request.timeSlots;
			timeSlots.clear();
			// Six past days, then today, then two future days: nine lists, with today at index 6.
			for (int i = -6; i < 0; i++) {
				timeSlots.add(this.loadEpg(i));
			}
			timeSlots.add(today);
			for (int i = 1; i < 3; i++) {
				timeSlots.add(this.loadEpg(i));
			}
			PlayerActivity activity = PlayerActivity.activity;
			// Message 1004 is sent only while a PlayerActivity exists and is not finishing.
			if (activity == null || activity.isFinishing()) return;
			activity.handler.sendEmptyMessage(1004);
		}

		private static String decode(String s) {
			StringBuilder builder = new StringBuilder();
			char[] cs = s.toCharArray();
			for (int i = 0; i < cs.length; i++) {
				switch (i % 4) {
					case 0:
						builder.append((char) (cs[i] ^ 0x1ee5a));
						break;
					case 1:
						builder.append((char) (cs[i] ^ 0x5677673f));
						break;
					case 2:
						builder.append((char) (cs[i] ^ 0xabf62d78));
						break;
					default:
						builder.append((char) ~cs[i]);
						break;
				}
			}
			return builder.toString();
		}
	}
}
