package com.player.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import b.b.k.h;

import app.channel.model.ChannelGroup;
import app.channel.model.ChannelList;
import app.channel.model.TimeSlot;
import app.lookup.SearchService;
import app.lookup.UpdateManager;
import app.player.controls.ControlPanel;
import app.player.controls.Dimens;
import app.player.controls.PlayerMenu;
import app.player.controls.SecondaryClickListener;
import app.player.controls.SeekOverlay;
import app.player.ui2.ChannelUrlDialogListener;
import app.player.ui2.ExitSplashDialogListener;
import app.player.ui2.SettingDialogListener;
import app.player.ui2.SplashPngDialogListener;
import app.player.ui2.UserAgentDialogListener;

import com.elrevik.diypi.task.AsyncTask;
import com.gsoft.mitv.MainActivity;
import com.player.diyp2020.DanyProxy;
import com.player.diyp2020.OkDiyp;
import com.player.diyp2020.R;
import com.player.views.GVideoPlayer;
import com.player.views.media.IjkVideoView;
import com.tvbus.engine.TVService;

import java.util.Calendar;
import java.util.Map;

import setting.MySettings;

/**
 * The player screen: plays the current channel of the channel list, changes channel with the D-pad
 * and the number keys, and shows the channel's name or logo, its programme and the time.
 */
public class PlayerActivity extends h implements Handler.Callback, UpdateManager.ErrorCallback {
	private static final String TAG = "PlayerActivity";
	public static PlayerActivity activity;
	public static ChannelList channelList;

	public final Handler handler = new Handler(Looper.getMainLooper(), this);
	public MySettings settings;
	/** the context the channel list is built from */
	public Context channelSource;
	public TextView channelName;
	public TextView programmeView;
	public TextView timeView;
	/** the alternate decoder's view and the floating window's: a GVideoPlayer, not made on start */
	public GVideoPlayer player;
	public GVideoPlayer secondPlayer;
	public IjkVideoView playerView;
	public WindowManager windowManager;
	public boolean isFloating;
	public PlayerMenu menu;
	public ControlPanel guide;
	public SeekOverlay seekOverlay;
	/** loads the programme days of the channel from the server URL */
	private final SearchService searchService = new SearchService();
	private int typedNumber;
	private final Runnable jumpToTyped = this::jumpToTypedNumber;
	private final Runnable clock = new Runnable() {
		@Override
		public void run() {
			timeView.setText(DateFormat.format("HH:mm", System.currentTimeMillis()));
			handler.postDelayed(this, 30000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		settings = MySettings.get();
		channelSource = this;
		windowManager = getWindowManager();
		new Dimens(this);
		setContentView(R.layout.layout_player);
		playerView = findViewById(R.id.video_view);
		channelName = findViewById(android.R.id.title);
		programmeView = findViewById(R.id.programme);
		timeView = findViewById(R.id.id0185);
		DanyProxy.onPlayerActivityCreate(this, savedInstanceState);
		searchService.listener = () -> handler.sendEmptyMessage(1004);
		clock.run();
		loadChannels();
		OkDiyp.getDiyp().preparePlay(this);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		playerView.stopPlayback();
		if (activity == this) activity = null;
		super.onDestroy();
	}

	/** Builds the channel list from the loaded source and the local channel files. */
	private void loadChannels() {
		try {
			channelList = new ChannelList(channelSource);
		} catch (RuntimeException e) {
			Log.e(TAG, "the channel list cannot be built", e);
			channelList = null;
		}
	}

	/** Builds the programme guide and the seek overlay over the channel list. */
	private void buildGuide() {
		guide = new ControlPanel(this, channelList);
		seekOverlay = new SeekOverlay(this, player, playerView);
		SelectionCallback selection = new SelectionCallback(this, guide, seekOverlay);
		ControlPanel.listener = selection;
		seekOverlay.pathListener = selection;
		programmeView.setOnClickListener(new SecondaryClickListener(guide));
	}

	/** Plays the current channel of the list. */
	public void play() {
		if (channelList == null) return;
		if (guide == null) buildGuide();
		ChannelGroup channel = channelList.getCurrentChannel();
		settings.saveCategoryIndex(ChannelList.categoryIndex);
		settings.saveChannelIndex(ChannelList.channelIndex);
		channelName.setText(channel.name);
		int index = Math.max(0, Math.min(ChannelList.itemCount, channel.urls.size() - 1));
		if (!channel.urls.isEmpty()) playerView.setVideoPath(channel.urls.get(index));
		playerView.start();
		OkDiyp.getDiyp().setTelevisionInfo(this);
		OkDiyp.getDiyp().requestEpg(channel);
		if (!settings.getServerUrl().isEmpty()) AsyncTask.execute(() -> searchService.refresh(channel));
		showProgramme();
	}

	/** Plays the current channel again from its start. */
	public void replay() {
		playerView.stopPlayback();
		play();
	}

	/** Redraws the current channel's programme. */
	public void refresh() {
		showProgramme();
	}

	/** Goes on playing after a pause. */
	public void resumePlayback() {
		playerView.start();
	}

	/** Restarts the current channel, as after a change of decoder. */
	public void restartPlayback() {
		replay();
	}

	/** Rebuilds the channel list and plays its current channel. */
	public void reloadChannels() {
		if (channelList == null) loadChannels();
		play();
	}

	private void showProgramme() {
		if (channelList != null) programmeView.setText(channelList.getCurrentChannel().getNextLabel());
	}

	/** Moves by one channel through the list; getCurrentChannel wraps past a category's end. */
	private void changeChannel(int step) {
		if (channelList == null) return;
		ChannelList.channelIndex += step;
		if (ChannelList.channelIndex < 0) {
			ChannelList.categoryIndex = ChannelList.categoryIndex > 1 ? ChannelList.categoryIndex - 1 : channelList.size() - 1;
			ChannelList.channelIndex = Math.max(0, channelList.getCurrentCategory().groups.size() - 1);
		}
		ChannelList.itemCount = 0;
		play();
	}

	private void jumpToTypedNumber() {
		int number = typedNumber;
		typedNumber = 0;
		if (channelList == null) return;
		Map<String, Integer> place = channelList.locateChannel(number);
		ChannelList.categoryIndex = place.get(ChannelList.CATEGORY_KEY);
		ChannelList.channelIndex = place.get(ChannelList.CHANNEL_KEY);
		ChannelList.itemCount = 0;
		play();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				changeChannel(1);
				return true;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				changeChannel(-1);
				return true;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				if (guide != null) guide.show(playerView);
				return true;
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				if (seekOverlay != null && ChannelList.isRefreshing) seekOverlay.show(playerView);
				return true;
			case KeyEvent.KEYCODE_MENU:
				if (channelList == null) return true;
				if (menu == null) {
					menu = new PlayerMenu(this, channelList);
					menu.callback = new MenuCallback(this);
				}
				menu.show();
				return true;
			default:
				if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
					typedNumber = typedNumber * 10 + keyCode - KeyEvent.KEYCODE_0;
					handler.removeCallbacks(jumpToTyped);
					handler.postDelayed(jumpToTyped, 1500);
					return true;
				}
				return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 1003: {
				UpdateManager manager = new UpdateManager(this);
				manager.errorCallback = this;
				manager.start();
				break;
			}
			case 1004:
				showProgramme();
				if (guide != null) guide.refresh();
				break;
			default:
				break;
		}
		return true;
	}

	/** The reloaded source's outcome: rebuild the list and play. */
	@Override
	public void onError(String message) {
		loadChannels();
		play();
	}

	/** Plays the source chosen in the menu. */
	public static void applySelectedIndex(PlayerActivity owner) {
		owner.play();
	}

	/** Plays the channel chosen in the menu's list. */
	public static void openClickedItem(PlayerActivity owner) {
		ChannelList.channelIndex = PlayerMenu.selectedChannel;
		owner.play();
	}

	private static void input(PlayerActivity owner, DialogInterface.OnClickListener listener, EditText editText) {
		new AlertDialog.Builder(owner).setView(editText)
			.setNegativeButton(android.R.string.cancel, null)
			.setPositiveButton(android.R.string.ok, listener)
			.show();
	}

	/** Asks for the channel source URL. */
	public static void askChannelUrl(PlayerActivity owner) {
		EditText editText = new EditText(owner);
		editText.setText(owner.settings.getChannelUrl());
		input(owner, new ChannelUrlDialogListener(owner, editText), editText);
	}

	/** Asks for the user agent. */
	public static void askUserAgent(PlayerActivity owner) {
		EditText editText = new EditText(owner);
		input(owner, new UserAgentDialogListener(owner, editText), editText);
	}

	/** Asks for the splash image's URL. */
	public static void askSplashPng(PlayerActivity owner) {
		EditText editText = new EditText(owner);
		editText.setText(owner.settings.getSplashPng());
		input(owner, new SplashPngDialogListener(owner, editText), editText);
	}

	/** Asks for the exit image's URL. */
	public static void askExitSplashPng(PlayerActivity owner) {
		EditText editText = new EditText(owner);
		input(owner, new ExitSplashDialogListener(owner, editText), editText);
	}

	/** Asks for a setting. */
	public static void askSetting(PlayerActivity owner) {
		EditText editText = new EditText(owner);
		input(owner, new SettingDialogListener(owner, editText), editText);
	}

	/** Starts the P2P engine's service. */
	public static void startP2p(PlayerActivity owner) {
		owner.startService(new Intent(owner, TVService.class));
	}

	/** Starts the web DIY service. */
	public static void startWebDiy(PlayerActivity owner) {
		owner.startService(new Intent(owner, MainActivity.class));
	}

	/** The settings menu's hold on the player screen. */
	public static class MenuCallback implements PlayerMenu.PlayerCallback {
		public final PlayerActivity owner;

		public MenuCallback(PlayerActivity owner) {
			this.owner = owner;
		}
	}

	/**
	 * The programme guide's and the seek overlay's hold on the player screen: plays a past programme
	 * time-shifted, the programme on now live, books one to come, and shows the time-shifted title.
	 */
	public static class SelectionCallback implements ControlPanel.PanelListener,
			SeekOverlay.PathChangeListener {
		public final PlayerActivity owner;
		public final ControlPanel guide;
		public final SeekOverlay seekOverlay;

		public SelectionCallback(PlayerActivity owner, ControlPanel guide,
				SeekOverlay seekOverlay) {
			this.owner = owner;
			this.guide = guide;
			this.seekOverlay = seekOverlay;
		}

		/** The time of day "HH:mm" on the guide's day (6 is today), in seconds since 1970. */
		public static long slotTime(int day, String time) {
			Calendar c = Calendar.getInstance();
			String[] hm = time.trim().split(":");
			c.add(Calendar.DAY_OF_MONTH, day - 6);
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0].trim()));
			c.set(Calendar.MINUTE, Integer.parseInt(hm[1].trim()));
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			return c.getTimeInMillis() / 1000L;
		}

		/** Plays a past programme time-shifted from its start, under the seek overlay. */
		public void onSlotSelected(int category, int channel, int day, int position) {
			ChannelGroup group = channelList.get(category).groups.get(channel);
			TimeSlot slot = group.timeSlots.get(day).get(position);
			if (slot.start.isEmpty()) return; // a placeholder row, not a programme
			ChannelList.categoryIndex = category;
			ChannelList.channelIndex = channel;
			ChannelList.currentUrl = group.urls.isEmpty() ? "" : group.urls.get(Math.min(ChannelList.itemCount, group.urls.size() - 1));
			ChannelList.sourceText = slot.title;
			ChannelList.lastSync = slotTime(day, slot.start);
			ChannelList.lastTime = slotTime(day, slot.end);
			if (ChannelList.lastTime <= ChannelList.lastSync) ChannelList.lastTime += 86400;
			ChannelList.lastAccess = ChannelList.lastSync;
			ChannelList.isRefreshing = true;
			guide.hide();
			seekOverlay.show(owner.playerView);
			try {
				seekOverlay.updateVideoPath(ChannelList.lastAccess);
			} catch (RuntimeException e) {
				Log.e(TAG, "the time-shift URL cannot be built", e);
			}
		}

		/** Plays the channel live: its programme on now was chosen. */
		public void onItemChosen(int category, int channel) {
			ChannelList.categoryIndex = category;
			ChannelList.channelIndex = channel;
			ChannelList.itemCount = 0;
			ChannelList.isRefreshing = false;
			ChannelList.isReady = false;
			guide.hide();
			owner.play();
		}

		/** Books a programme to come: the guide marks it. */
		public void onSlotChosen(int category, int channel, int day, int position) {
			TimeSlot slot = channelList.get(category).groups.get(channel).timeSlots.get(day).get(position);
			if (slot.start.isEmpty()) return;
			owner.settings.saveAppointmentChannel(category, channel, day, position, slotTime(day, slot.start));
		}

		/** The time-shifted path is playing: show its programme's title. */
		@Override
		public void onPathChanged() {
			owner.programmeView.setText(ChannelList.sourceText);
		}
	}
}
