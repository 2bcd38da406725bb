/*
 * Watches network throughput while the player is shown and replays playback after a run of slow
 * seconds. The user picks a level from a settings menu; applyLevel maps it to a threshold,
 * persists it and starts or stops a once-per-second message loop on the main looper. handleMessage
 * compares received bytes since the last tick against the threshold and counts consecutive slow
 * ticks. onCreated must create the handler before restoring the saved level, and onStopped and
 * onResumed pause and restart the loop.
 */
package com.elrevik.diypi.plugin;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import b.b.k.k;

import com.elrevik.diypi.adapter.ViewHolder;
import com.elrevik.diypi.plugin.internal.BasePlayerActivitySettingsPlugin;
import com.elrevik.diypi.settings.SettingOption;
import com.elrevik.diypi.storage.Storage;
import com.player.activity.PlayerActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetStatusPlugin extends BasePlayerActivitySettingsPlugin implements Handler.Callback {
	public static final String PLUGIN_NAME = "";
	/**
	 * Ten entries: index 0 has no threshold in the map and acts as off, while indices 1 to 9 match
	 * the map keys.
	 */
	private final List<String> levelNames = Arrays.asList(decodeNetStatusString("").intern(),
			decodeNetStatusString("").intern(), decodeNetStatusString("").intern(),
			decodeNetStatusString("").intern(), decodeNetStatusString("").intern(),
			decodeNetStatusString("").intern(), decodeNetStatusString("").intern(),
			decodeNetStatusString("").intern(), decodeNetStatusString("").intern(),
			decodeNetStatusString("").intern());
	private final Map<Integer, Point> levelThresholds = new HashMap<>();
	private long lastRxBytes;
	private Handler handler;
	private Point threshold;
	private int stallCount;
	private int selectedLevel;
	private boolean paused;

	public NetStatusPlugin() {
		// x is the minimum kilobytes per tick and y is the tolerated count of slow ticks; at level
		// 5, ticks under 50 KB count as slow and the 11th in a row triggers a replay.
		this.levelThresholds.put(1, new Point(30, 5));
		this.levelThresholds.put(2, new Point(30, 10));
		this.levelThresholds.put(3, new Point(30, 15));
		this.levelThresholds.put(4, new Point(50, 5));
		this.levelThresholds.put(5, new Point(50, 10));
		this.levelThresholds.put(6, new Point(50, 15));
		this.levelThresholds.put(7, new Point(70, 5));
		this.levelThresholds.put(8, new Point(70, 10));
		this.levelThresholds.put(9, new Point(70, 15));
		this.setHostClass(PlayerActivity.class);
	}

	@Override
	public String pluginName() {
		return decodeNetStatusString("").intern();
	}

	@Override
	@SuppressLint("")
	public void displaySetting(ViewHolder holder, SettingOption setting, int indexInGroup) {
		String name = setting.name;
		if (!TextUtils.isEmpty(name)) {
			if (decodeNetStatusString("").intern().equals(name)) {
				int selectedColor = Color.parseColor(decodeNetStatusString("").intern());
				int normalColor = Color.parseColor(decodeNetStatusString("").intern());
				// Only the selected row gets rewritten text; other rows just get the normal
				// colour.
				boolean selected = this.selectedLevel == indexInGroup;
				TextView itemView = (TextView) holder.getItemView();
				if (selected) {
					itemView.setText(decodeNetStatusString("").intern() + setting.getChildName(indexInGroup) +
							decodeNetStatusString("").intern());
					itemView.setTextColor(selectedColor);
				} else {
					itemView.setTextColor(normalColor);
				}

			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Tick messages are consumed even when the loop stops; other message codes are passed on.
		if (msg.what == 4131) {
			PlayerActivity host = this.getHost();
			Point point = this.threshold;
			// When the threshold is cleared, the host is gone or the player is paused, the loop
			// ends by not rescheduling.
			if (point != null && host != null && !this.paused) {
				long totalRxBytes = TrafficStats.getTotalRxBytes();
				// Integer division: 40,000 bytes gives 39 KB, which is under a 50 KB threshold and
				// counts as slow.
				if ((totalRxBytes - this.lastRxBytes) / 1024L < point.x) {
					++this.stallCount;
				} else {
					this.stallCount = 0;
				}

				// The check is strictly greater, so y+1 consecutive slow ticks are needed; at
				// level 1 the 6th triggers replay.
				if (this.stallCount > point.y) {
					host.replay();
					this.stallCount = 0;
				}

				this.lastRxBytes = totalRxBytes;
				this.handler.sendEmptyMessageDelayed(4131, 1000L);
			}

			return true;
		} else {
			return false;
		}
	}

	@Override
	public SettingOption newSetting() {
		SettingOption option = new SettingOption(decodeNetStatusString("").intern());
		option.addItems(this.levelNames);
		return option;
	}

	@Override
	public boolean onSettingClicked(SettingOption setting, int indexInGroup) {
		String name = setting.name;
		if (decodeNetStatusString("").intern().equals(name)) {
			this.applyLevel(indexInGroup, true);
			return true;
		} else {
			return super.onSettingClicked(setting, indexInGroup);
		}
	}

	private void applyLevel(int level, boolean manual) {
		// Level 0, or any index without a map entry, gives a null threshold, which turns
		// monitoring off and persists 0.
		this.threshold = this.levelThresholds.get(level);
		// Pending ticks are cleared first so two loops never run at once.
		this.handler.removeMessages(4131);
		if (this.threshold == null) {
			this.selectedLevel = 0;
			this.lastRxBytes = 0L;
			if (manual) {
				k.i.b(decodeNetStatusString("").intern());
			}
		} else {
			this.selectedLevel = level;
			this.lastRxBytes = TrafficStats.getTotalRxBytes();
			// The baseline byte count is taken just before the first tick so the first delta
			// covers only this interval.
			this.handler.sendEmptyMessageDelayed(4131, 1024L);
			if (manual) {
				k.i.b(decodeNetStatusString("").intern() + this.levelNames.get(level) +
						decodeNetStatusString("").intern());
			}
		}

		// The stored level is what onCreated restores on the next launch.
		Storage.putInt(this.storageKey(decodeNetStatusString("").intern()), this.selectedLevel);
	}

	@Override
	public void onCreated(PlayerActivity host, Bundle state) {
		super.onCreated(host, state);
		this.init(host);
		// applyLevel uses this handler, so it must exist before the saved level is applied.
		this.handler = new Handler(Looper.getMainLooper(), this);
		int savedLevel = Storage.getInt(this.storageKey(decodeNetStatusString("").intern()), 0);
		// Passing false suppresses the user-facing message when restoring.
		this.applyLevel(savedLevel, false);
	}

	@Override
	public void onResumed(PlayerActivity host) {
		super.onResumed(host);
		this.paused = false;
		// The loop restarts only when a level is active, and pending ticks are removed first to
		// avoid duplicate loops.
		if (this.selectedLevel > 0) {
			this.handler.removeMessages(4131);
			this.handler.sendEmptyMessageDelayed(4131, 1000L);
		}

	}

	@Override
	public void onStopped(PlayerActivity host) {
		super.onStopped(host);
		this.paused = true;
		// The paused flag also stops a tick that is already being handled from rescheduling.
		this.handler.removeMessages(4131);
	}

	private static String decodeNetStatusString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		// Each character is XORed with one of three constants by index mod 4 for indices 0 to 2,
		// and every fourth is bitwise inverted.
		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x2e75a));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x56d746c9));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0xee5f4fc4));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}
}
