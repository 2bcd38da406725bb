/*
 * Drives PlayerActivity's programme guide under Robolectric. The list has an empty category and
 * News, which holds One, Two and a channel without programmes. openGuide resets ChannelList's
 * static position to News and One, builds the activity, hands it the list, plays, and presses
 * ENTER to open the guide. The tests then send key presses to the panel view and clicks to column
 * rows, and read ControlPanel's static mode and indexes. Each row click is checked for what it
 * does: a past programme plays time-shifted, the live one plays normally, and one to come is
 * booked in MySettings.
 */
package app.player.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.channel.model.ChannelCatalog;
import app.channel.model.ChannelGroup;
import app.channel.model.ChannelList;
import app.channel.model.ChannelLists;
import app.channel.model.TimeSlot;
import app.channel.model.TimeSlotList;

import com.player.activity.PlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import setting.MySettings;

/**
 * The programme guide as the player screen builds it. ChannelList(Context) cannot finish on any
 * source (its separators are hidden), so the screen is handed a list made without it.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

   private PlayerActivity activity;
   private ControlPanel guide;
   /**
    * The activity's selection callback, taken from ControlPanel's static listener once the guide
    * is open. It holds the seek overlay.
    */
   private PlayerActivity.SelectionCallback callback;

   // today's slots: TimeSlotList's time format is hidden, so the live slot is the first one that
   // passes midnight (else the last): row 0 is past, row 1 live, row 2 to come
   private static ChannelGroup channel(String name) {
      ChannelGroup group = new ChannelGroup();
      group.name = name;
      group.urls.add("http://localhost/" + name + ".m3u8");
      group.timeSlots.clear();
      // Nine days with the same three slots, so the day column shows 9 rows.
      for (int day = 0; day < 9; day++) {
         TimeSlotList slots = new TimeSlotList();
         slots.add(new TimeSlot("06:00", "07:00", name + " morning"));
         slots.add(new TimeSlot("23:00", "01:00", name + " night"));
         slots.add(new TimeSlot("07:00", "08:00", name + " later"));
         group.timeSlots.add(slots);
      }
      return group;
   }

   private static ChannelList parsedList() throws Exception {
      ChannelList list = ChannelLists.empty();
      // Category 0 stays empty, so News is category 1.
      list.add(new ChannelCatalog());
      ChannelCatalog news = new ChannelCatalog();
      news.catalogId = "News";
      news.groups.add(channel("One"));
      news.groups.add(channel("Two"));
      ChannelGroup none = new ChannelGroup(new JSONObject()); // a placeholder row on each day
      none.timeSlots.add(none.timeSlots.get(0));             // and on the two days to come
      none.timeSlots.add(none.timeSlots.get(0));
      news.groups.add(none);
      list.add(news);
      return list;
   }

   @Before
   public void openGuide() throws Exception {
      // These fields are static and the tests change them (a time-shift sets isRefreshing), so
      // they are reset before each test.
      ChannelList.categoryIndex = 1;
      ChannelList.channelIndex = 0;
      ChannelList.isRefreshing = false;
      activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
      // Handed over after setup, so play() and the guide use this list.
      PlayerActivity.channelList = parsedList();
      activity.play();
      activity.onKeyDown(KeyEvent.KEYCODE_ENTER, null);
      guide = activity.guide;
      callback = (PlayerActivity.SelectionCallback) ControlPanel.listener;
   }

   private void key(int... codes) {
      for (int code : codes) {
         // Sends a down and then an up for each code, as a real key press would.
         guide.panelView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
         guide.panelView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
      }
   }

   private void clickRow(int column, int row) {
      // Columns 0 to 3 are categories, channels, days and programmes.
      guide.columns[column].getChildAtPosition(row).performClick();
   }

   @Test
   public void guideOpensMovesAndPlaysAPastProgrammeTimeShifted() {
      assertTrue(guide.popupWindow.isShowing());
      assertEquals(1, ControlPanel.mode);
      // Rows per column: 2 categories, 3 channels, 9 days and One's 3 slots.
      int[] rows = {2, 3, 9, 3};
      for (int i = 0; i < 4; i++) {
         assertEquals(rows[i], guide.columns[i].getAdapter().a());
      }

      clickRow(1, 1);                       // the channel Two
      assertEquals(1, ControlPanel.channelIndex);
      assertEquals("Two", guide.scheduleAdapter.schedule.name);
      key(KeyEvent.KEYCODE_DPAD_UP);        // back to One
      // RIGHT moves to the day column (mode 2). Two UPs move from the guide's starting day 6,
      // today, to day 4.
      key(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
      assertEquals(2, ControlPanel.mode);
      assertEquals(4, ControlPanel.dayIndex);
      guide.columns[3].performClick();      // a click moves into a column
      assertEquals(3, ControlPanel.mode);
      // DOWN picks row 1 on day 4, One night, a past programme, and ENTER plays it.
      key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);

      assertEquals(1, ControlPanel.lastPosition);
      assertEquals(4, ControlPanel.lastDayIndex);
      assertTrue(ChannelList.isRefreshing);
      assertEquals("One night", ChannelList.sourceText);
      long start = PlayerActivity.SelectionCallback.slotTime(4, "23:00");
      assertEquals(start, ChannelList.lastSync);
      // The slot runs from 23:00 to 01:00, so its end is two hours, 7200 s, after its start. The
      // times are therefore in seconds and the end crosses midnight.
      assertEquals(start + 2 * 3600, ChannelList.lastTime);
      assertEquals(start, ChannelList.lastAccess);
      assertFalse(guide.popupWindow.isShowing());
      assertTrue(callback.seekOverlay.popupWindow.isShowing());
      // The seek overlay opens at the programme's start.
      assertEquals(start, callback.seekOverlay.seekBar.getProgress());
   }

   @Test
   public void keysStayWithinTheColumnsAndTheirRows() {
      // Two LEFTs from the channel column stop at the category column, mode 0.
      key(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT);
      assertEquals(0, ControlPanel.mode);
      // Category 1 is the last, so two DOWNs keep it there.
      key(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
      assertEquals(1, ControlPanel.categoryIndex);
      // Five RIGHTs stop at mode 3, the programme column.
      for (int i = 0; i < 5; i++) key(KeyEvent.KEYCODE_DPAD_RIGHT);
      assertEquals(3, ControlPanel.mode);
      key(KeyEvent.KEYCODE_DPAD_UP);
      // UP at row 0 stays at 0. Five DOWNs stop at row 2, the last of three.
      assertEquals(0, ControlPanel.pendingPosition);
      for (int i = 0; i < 5; i++) key(KeyEvent.KEYCODE_DPAD_DOWN);
      assertEquals(2, ControlPanel.pendingPosition);
   }

   @Test
   public void todaysRowsArePastLiveOrToComeAsTimeSlotListFindsThem() {
      // Today's row 0, One morning, is past and plays time-shifted.
      clickRow(3, 0);
      assertTrue(ChannelList.isRefreshing);
      assertEquals("One morning", ChannelList.sourceText);

      guide.show(activity.playerView);
      // Row 1 is live. The guide closes and One plays normally, not time-shifted.
      clickRow(3, 1);
      assertFalse(ChannelList.isRefreshing);
      assertFalse(guide.popupWindow.isShowing());
      assertEquals("One", activity.channelName.getText().toString());

      guide.show(activity.playerView);
      // Row 2 is to come. It is booked as category 1, channel 0, day 6 (today), slot 2, and the
      // guide stays open.
      clickRow(3, 2);
      MySettings settings = MySettings.get();
      assertEquals(1, settings.getAppointment(1));
      assertEquals(0, settings.getAppointment(2));
      assertEquals(6, settings.getAppointment(3));
      assertEquals(2, settings.getAppointment(4));
      assertEquals(PlayerActivity.SelectionCallback.slotTime(6, "07:00"), settings.getAppointTs());
      assertTrue(guide.popupWindow.isShowing());
   }

   @Test
   public void aPlaceholderRowIsNeitherTimeShiftedNorBooked() {
      MySettings settings = MySettings.get();
      // Recorded beforehand to show that the placeholder clicks change neither value.
      long booked = settings.getAppointTs();
      long sync = ChannelList.lastSync;
      clickRow(1, 2);                       // the channel without programmes
      // RIGHT moves to the day column, and two UPs reach day 4, a past day.
      key(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
      guide.columns[3].performClick();
      clickRow(3, 0);                       // its row on a past day
      key(KeyEvent.KEYCODE_DPAD_LEFT);
      // LEFT goes back to the day column, then four DOWNs move from day 4 to day 8, a day to come.
      for (int i = 0; i < 4; i++) key(KeyEvent.KEYCODE_DPAD_DOWN);
      assertEquals(8, ControlPanel.dayIndex);
      guide.columns[3].performClick();
      clickRow(3, 0);                       // and on a day to come

      // Neither click time-shifts, switches channel or books, and the guide stays open.
      assertFalse(ChannelList.isRefreshing);
      assertEquals(sync, ChannelList.lastSync);
      assertEquals(0, ChannelList.channelIndex);
      assertEquals("One", activity.channelName.getText().toString());
      assertEquals(booked, settings.getAppointTs());
      assertTrue(guide.popupWindow.isShowing());
   }
}
