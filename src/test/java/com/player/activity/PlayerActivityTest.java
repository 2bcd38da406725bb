/*
 * Checks the player screen as Robolectric builds it: the static activity reference, the channel
 * list left null, the clock's text size and an empty channel name. The second test sets a channel
 * list by hand and drives up, down and a digit key, checking that channel changes wrap across
 * categories and that the indexes are saved in settings.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import app.channel.model.ChannelList;
import app.channel.model.ChannelLists;

import com.player.diyp2020.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import setting.MySettings;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	@Test
	public void screenOpensWithThePlugInsAndWithoutTheUnbuildableList() {
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();

		assertEquals(player, PlayerActivity.activity);
		assertNull("ChannelList throws on its hidden separators", PlayerActivity.channelList);
		TextView time = player.findViewById(R.id.id0185);
		// The text size is compared in pixels, so the expected 10 sp is converted with the
		// screen's metrics; the delta absorbs float rounding.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
			player.getResources().getDisplayMetrics()), time.getTextSize(), 0.01f);
		assertEquals("", player.channelName.getText().toString());
	}

	@Test
	public void keysChangeChannelWrappingThroughTheListAndSaveTheIndexes() throws Exception {
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		PlayerActivity.channelList = ChannelLists.of(0, 2, 1);
		ChannelList.categoryIndex = 1;
		ChannelList.channelIndex = 1;

		// Up from channel 1 of category 1 moves to channel 0 of category 2, and both indexes are
		// saved to settings.
		player.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, null);
		assertEquals("channel 3", player.channelName.getText().toString());
		assertEquals(2, MySettings.get().getCategoryIndex());
		assertEquals(0, MySettings.get().getChannelIndex());

		player.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
		assertEquals("channel 2", player.channelName.getText().toString());

		ChannelList.categoryIndex = 1;
		ChannelList.channelIndex = 0;
		player.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, null);
		assertEquals("down from the first channel goes to the last category's end", "channel 3",
			player.channelName.getText().toString());

		// A digit key picks its channel only after a delay, hence the two idle seconds; key 2 ends
		// at index 1.
		player.onKeyDown(KeyEvent.KEYCODE_2, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, ChannelList.channelIndex);
	}
}
