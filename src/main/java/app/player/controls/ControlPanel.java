package app.player.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.channel.model.ChannelGroup;
import app.channel.model.ChannelList;

import com.player.diyp2020.OkDiyp;

/**
 * The programme guide: four columns side by side, the categories, the channels of the chosen category,
 * the days and the programmes of the chosen channel on the chosen day. The keys move between the
 * columns (left, right) and through the current one (up, down); OK on a programme plays it
 * time-shifted, plays the channel live or books it, through the listener.
 */
public class ControlPanel implements PlayerControls, ControlActions, KeyHandler {

   // the column the keys move in: 0 categories, 1 channels, 2 days, 3 programmes
   public static int mode = 1;
   public static int categoryIndex;
   public static int channelIndex;
   // the day shown: 6 is today, 0..5 the days before it, 7 and 8 the days after
   public static int dayIndex = 6;
   // the day and row of the programme played time-shifted
   public static int lastDayIndex = -1;
   public static int lastPosition = -1;
   // the row of the programme column the keys are on
   public static int pendingPosition;
   // told what was chosen: the player screen's PlayerActivity.SelectionCallback
   public static PanelListener listener;

   public interface PanelListener {
   }

   public Context context;
   public ChannelList channels;
   public KeyEventSource panelView;
   public ItemList[] columns = new ItemList[4];
   public OptionAdapter optionAdapter;
   public TelecastAdapter telecastAdapter;
   public WeekdayAdapter weekdayAdapter;
   public ScheduleAdapter scheduleAdapter;
   public PopupWindow popupWindow;

   public ControlPanel(Context context, ChannelList channels) {
      this.context = context;
      this.channels = channels;

      optionAdapter = new OptionAdapter(context, channels);
      optionAdapter.listener = position -> selectIn(0, position);
      telecastAdapter = new TelecastAdapter(context, channels);
      telecastAdapter.listener = new PositionClickListener(this);
      weekdayAdapter = new WeekdayAdapter(context);
      weekdayAdapter.listener = position -> selectIn(2, position);
      scheduleAdapter = new ScheduleAdapter(context, currentChannel());

      panelView = new KeyEventSource(context);
      panelView.setOrientation(LinearLayout.HORIZONTAL);
      panelView.setFocusable(true);
      panelView.setFocusableInTouchMode(true);
      panelView.setOnKeyListener(new KeyListenerWrapper(this));
      panelView.setOnClickListener(new ViewClickListener(this));
      // widths: categories and days narrow, channels wider, programmes widest
      int[] widths = {Dimens.screenSize.x / 8, Dimens.screenSize.x / 5, Dimens.screenSize.x / 8, Dimens.screenSize.x * 3 / 10};
      b.l.c.s.e[] adapters = {optionAdapter, telecastAdapter, weekdayAdapter, scheduleAdapter};
      for (int i = 0; i < 4; i++) {
         columns[i] = new ItemList(context);
         columns[i].setBackgroundColor(Color.argb(191, 0, 0, 0));
         columns[i].setAdapter(adapters[i]);
         columns[i].setOnClickListener(new ClickRelay(this));
         panelView.addView(columns[i], new LinearLayout.LayoutParams(widths[i], ViewGroup.LayoutParams.MATCH_PARENT));
      }
   }

   /** The channel at categoryIndex / channelIndex, or an empty one when the list has none there. */
   public ChannelGroup currentChannel() {
      if (categoryIndex < channels.size() && channelIndex < channels.get(categoryIndex).groups.size()) {
         return channels.get(categoryIndex).groups.get(channelIndex);
      }
      return new ChannelGroup();
   }

   /** Opens the panel over the parent's window at the channel being played, today. */
   public void show(View parent) {
      if (popupWindow == null) {
         popupWindow = new PopupWindow(panelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
         popupWindow.setBackgroundDrawable(new ColorDrawable(0));
         popupWindow.setFocusable(true);
         popupWindow.setOutsideTouchable(true);
      }
      categoryIndex = ChannelList.categoryIndex;
      channelIndex = ChannelList.channelIndex;
      dayIndex = 6;
      mode = 1;
      channelChanged();
      popupWindow.showAtLocation(parent, Gravity.START, 0, 0);
      panelView.requestFocus();
      refresh();
   }

   public void hide() {
      if (popupWindow != null) {
         popupWindow.dismiss();
      }
   }

   /** Redraws the four columns and scrolls each to its choice. */
   public void refresh() {
      int[] rows = {categoryIndex, channelIndex, dayIndex, pendingPosition};
      for (int i = 0; i < 4; i++) {
         columns[i].getAdapter().a_3.a();
         columns[i].getLayoutManager().g(rows[i]);
      }
   }

   // the programmes shown follow the chosen channel; its guide is loaded if it has none yet
   private void channelChanged() {
      ChannelGroup channel = currentChannel();
      scheduleAdapter.schedule = channel;
      pendingPosition = 0;
      OkDiyp.getDiyp().requestEpg(channel);
   }

   private void selectIn(int column, int position) {
      mode = column;
      applyIndex(position);
   }

   @Override
   public void applyIndex(int index) {
      if (index < 0 || index >= columns[mode].getAdapter().a()) {
         return;
      }
      switch (mode) {
         case 0:
            categoryIndex = index;
            channelIndex = 0;
            channelChanged();
            break;
         case 1:
            channelIndex = index;
            channelChanged();
            break;
         case 2:
            dayIndex = index;
            pendingPosition = 0;
            break;
         default:
            pendingPosition = index;
            break;
      }
      refresh();
   }

   @Override
   public boolean handleKey(View view, int keyCode, KeyEvent event, int repeatCount) {
      if (event.getAction() != KeyEvent.ACTION_DOWN) {
         return false;
      }
      int[] rows = {categoryIndex, channelIndex, dayIndex, pendingPosition};
      switch (keyCode) {
         case KeyEvent.KEYCODE_DPAD_UP:
            applyIndex(rows[mode] - 1);
            return true;
         case KeyEvent.KEYCODE_DPAD_DOWN:
            applyIndex(rows[mode] + 1);
            return true;
         case KeyEvent.KEYCODE_DPAD_LEFT:
            if (mode > 0) {
               mode--;
               refresh();
            }
            return true;
         case KeyEvent.KEYCODE_DPAD_RIGHT:
            if (mode < 3) {
               mode++;
               refresh();
            }
            return true;
         case KeyEvent.KEYCODE_DPAD_CENTER:
         case KeyEvent.KEYCODE_ENTER:
            if (mode < 3) {
               mode++;
               refresh();
            } else if (pendingPosition < scheduleAdapter.a()) {
               scheduleAdapter.onCellClick(pendingPosition,
                       scheduleAdapter.schedule.timeSlots.get(dayIndex).getActiveSlotIndex(), view);
            }
            return true;
         default:
            return false;
      }
   }

   /** A click on a column moves the keys into it. */
   public void handleClick(View view) {
      for (int i = 0; i < 4; i++) {
         if (columns[i] == view) {
            mode = i;
            refresh();
         }
      }
   }

   @Override
   public void onItemAction(View view, int position) {
      selectIn(1, position);
   }

   @Override
   public void onSecondaryClick(View view) {
      show(view);
   }

   @Override
   public void onViewClick(View view) {
      hide();
   }
}
