package app.player.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import app.channel.model.ChannelList;

import com.player.activity.PlayerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The seek overlay over a time-shifted programme. Its player is the screen's GVideoPlayer, which is
 * never made (null): play/pause and a released left/right key (which builds the time-shift URL on
 * hidden separators) stop there, so the test presses and holds only.
 */
@RunWith(RobolectricTestRunner.class)
public class SeekOverlayTest {

   @Test
   public void showsTheProgrammeSeeksByAGrowingStepAndHidesAfterTenSeconds() {
      PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
      new Dimens(activity);
      long now = System.currentTimeMillis() / 1000;
      ChannelList.isRefreshing = true;
      ChannelList.sourceText = "Film";
      ChannelList.lastSync = now - 7200;
      ChannelList.lastTime = now - 3600;
      ChannelList.lastAccess = now - 6000;
      SeekOverlay overlay = new SeekOverlay(activity, activity.player, activity.playerView);

      overlay.show(activity.playerView);
      assertTrue(overlay.popupWindow.isShowing());
      assertEquals("Film", overlay.titleView.getText().toString());
      assertEquals(now - 6000, overlay.seekBar.getProgress());

      KeyEvent left = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
      KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
      overlay.handleKey(overlay.panelView, KeyEvent.KEYCODE_DPAD_LEFT, left);
      assertEquals(now - 6030, overlay.seekBar.getProgress());
      assertEquals(now - 6030, ChannelList.lastAccess);
      assertEquals(37, overlay.seekStep);
      overlay.handleKey(overlay.panelView, KeyEvent.KEYCODE_DPAD_RIGHT, right);
      assertEquals(now - 5993, overlay.seekBar.getProgress());
      // held, the step grows by a quarter while under a minute
      for (int i = 0; i < 5; i++) overlay.handleKey(overlay.panelView, KeyEvent.KEYCODE_DPAD_LEFT, left);
      assertEquals(71, overlay.seekStep);
      for (int i = 0; i < 30; i++) overlay.handleKey(overlay.panelView, KeyEvent.KEYCODE_DPAD_LEFT, left);
      assertEquals(now - 7200, overlay.seekBar.getProgress());

      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
      assertTrue(overlay.popupWindow.isShowing());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertFalse(overlay.popupWindow.isShowing());
   }
}
