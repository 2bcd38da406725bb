/*
 * Lists the time slots of one day of a ChannelGroup: the list at ControlPanel.dayIndex in
 * schedule.timeSlots. WeekdayAdapter highlights the row at that same shared index. Binding styles
 * a row in a fixed order, and each later step overrides colours set by the earlier ones. First
 * come the day-dependent colours and status text. Then comes a color0034 marker for the last
 * recorded pick. Last comes the mode 3 focus highlight. onCellClick uses the day and the row's
 * place relative to the active slot to choose among three callbacks on ControlPanel.listener.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.channel.model.ChannelGroup;
import app.channel.model.ChannelList;
import app.channel.model.TimeSlot;
import app.channel.model.TimeSlotList;
import b.e.e.a;
import b.l.c.s.e;
import b.l.c.s.z;
import com.player.activity.PlayerActivity.SelectionCallback;
import com.player.diyp2020.R;
import com.player.views.ScrollTextView;

import setting.MySettings;

public class ScheduleAdapter extends e {

   public Context context;
   public ChannelGroup schedule;

   public ScheduleAdapter(Context context, ChannelGroup schedule) {
      this.context = context;
      this.schedule = schedule;
   }

   @Override
   public int a() {
      // Guards against a missing day list. With seven lists and dayIndex 6, the count is the size
      // of list 6. With five lists it is 0. The binder has no guard of its own, so it must only
      // get positions below this count.
      return schedule.timeSlots.size() > ControlPanel.dayIndex ?
              schedule.timeSlots.get(ControlPanel.dayIndex).size() : 0;
   }

   @Override
   public z a(ViewGroup parent, int viewType) {
      return new CellHolder(LayoutInflater.from(context).inflate(R.layout.layout0026, parent, false));
   }

   @Override
   public void a(z holder, int position) {
      CellHolder h = (CellHolder) holder;
      TimeSlotList slots = schedule.timeSlots.get(ControlPanel.dayIndex);
      TimeSlot slot = slots.get(position);
      // slot.start must not be null. With a start, the title is the start, a separator and the
      // end. Without one, the title is cleared. The subtitle shows slot.title either way.
      if (!slot.start.isEmpty()) {
         h.titleView.setText(slot.start + decodeCellText("").intern() + slot.end);
         h.subtitleView.setText(slot.title);
      } else {
         h.titleView.setText("");
         h.subtitleView.setText(slot.title);
      }
      int activeSlotPos = slots.getActiveSlotIndex();
      // Day 6 is split around the active slot. Example: with active index 3, row 3 gets color0047
      // text and a visible status, rows 4 and up get styleBookedCell, and rows 0 to 2 get
      // styleCellVisibility. Days below 6 always take the visibility style. Days above 6 always
      // take the booked style.
      if (ControlPanel.dayIndex == 6) {
         if (activeSlotPos == position) {
            h.statusView.setText(decodeCellText("").intern());
            h.statusView.setVisibility(View.VISIBLE);
            h.statusView.setTextColor(a.a(context, R.color.color0047));
            h.titleView.setTextColor(a.a(context, R.color.color0047));
            h.subtitleView.setTextColor(a.a(context, R.color.color0047));
         } else if (activeSlotPos <= position) {
            styleBookedCell(h, position);
         } else {
            styleCellVisibility(h, slots.enabled);
         }
      } else if (ControlPanel.dayIndex < 6) {
         styleCellVisibility(h, slots.enabled);
      } else {
         styleBookedCell(h, position);
      }
      // Runs after the day styling so that its color0034 wins. It matches only on the recorded day
      // and position, and only while ControlPanel's category and channel equal ChannelList's
      // categoryIndex and channelIndex.
      if (ChannelList.isReady) {
         if (ControlPanel.lastDayIndex == ControlPanel.dayIndex
                 && ControlPanel.lastPosition == position
                 && ControlPanel.categoryIndex == ChannelList.categoryIndex
                 && ControlPanel.channelIndex == ChannelList.channelIndex) {
            h.titleView.setTextColor(a.a(context, R.color.color0034));
            h.subtitleView.setTextColor(a.a(context, R.color.color0034));
            h.statusView.setText(decodeCellText("").intern());
            h.statusView.setTextColor(a.a(context, R.color.color0034));
         }
      }

      // Runs last. In mode 3, the row at pendingPosition gets color004b text, the draw0063
      // background and a marquee subtitle, overriding the marker colours. Every other row, and
      // every row outside mode 3, gets end ellipsis and a transparent background.
      if(ControlPanel.mode == 3) {
         if (ControlPanel.pendingPosition == position) {
            h.titleView.setTextColor(a.a(context, R.color.color004b));
            h.statusView.setTextColor(a.a(context, R.color.color004b));
            h.subtitleView.setTextColor(a.a(context, R.color.color004b));
            h.a_3.setBackground(a.c(context, R.drawable.draw0063));
            h.subtitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
         } else {
            h.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            h.a_3.setBackground(new ColorDrawable(0));
         }
      } else {
         h.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
         h.a_3.setBackground(new ColorDrawable(0));
      }

      // activeSlotPos is captured here, so a click compares against the active slot as it was
      // computed at this bind.
      h.a_3.setOnClickListener(new CellClickListener(this,
              position, activeSlotPos));
   }

   /**
    * Every branch casts ControlPanel.listener to SelectionCallback. That listener must implement
    * it, or the click throws ClassCastException.
    */
   public void onCellClick(int position, int activeSlotPos, View caller) {
      // && binds tighter than ||, so this reads: dayIndex below 6, or (dayIndex 6 and position
      // before the active slot). Example: on day 6 with active slot 3, position 1 takes this
      // branch and position 3 takes the next. Position 5, or any position on day 7, falls to the
      // last branch.
      if (ControlPanel.dayIndex < 6 || ControlPanel.dayIndex == 6 &&
              position < activeSlotPos) {
         ControlPanel.lastPosition = position;
         ControlPanel.lastDayIndex = ControlPanel.dayIndex;
         // Also makes the picked row the pendingPosition, which the binder highlights in mode 3.
         ControlPanel.pendingPosition = ControlPanel.lastPosition;
         ((SelectionCallback) ControlPanel.listener).onSlotSelected(ControlPanel.categoryIndex,
                 ControlPanel.channelIndex, ControlPanel.dayIndex, position);
      } else if (ControlPanel.dayIndex == 6 && position == activeSlotPos) {
         ((SelectionCallback) ControlPanel.listener).onItemChosen(ControlPanel.categoryIndex,
                 ControlPanel.channelIndex);
      } else {
         a(MySettings.get().getAppointment(4));
         ((SelectionCallback) ControlPanel.listener).onSlotChosen(ControlPanel.categoryIndex,
                 ControlPanel.channelIndex, ControlPanel.dayIndex, position);
         a_3.a(position, 1);
      }
   }

   /**
    * Colours all three views color004b and always shows the status. The status text depends on
    * whether getAppointment(1) to (4) equal the category, channel, day and this position. Example:
    * stored values 2, 5, 7, 3 match only row 3 of day 7 on category 2, channel 5. Every other row
    * gets appTv.
    */
   public final void styleBookedCell(CellHolder h, int position) {
      h.titleView.setTextColor(a.a(context, R.color.color004b));
      h.subtitleView.setTextColor(a.a(context, R.color.color004b));
      h.statusView.setTextColor(a.a(context, R.color.color004b));
      h.statusView.setVisibility(View.VISIBLE);
      String appTv = decodeCellText("").intern();
      if (MySettings.get().getAppointment(1) == ControlPanel.categoryIndex
              && MySettings.get().getAppointment(2) == ControlPanel.channelIndex
              && MySettings.get().getAppointment(3) == ControlPanel.dayIndex
              && MySettings.get().getAppointment(4) == position) {
         h.statusView.setText(decodeCellText("").intern());
      } else {
         h.statusView.setText(appTv);
      }
   }

   /**
    * When the slot is unavailable, the status is GONE, so it takes no space in the row. The
    * colours are color004b either way.
    */
   public final void styleCellVisibility(CellHolder h, boolean available) {
      if (available) {
         h.statusView.setText(decodeCellText("").intern());
         h.statusView.setVisibility(View.VISIBLE);
      } else {
         h.statusView.setVisibility(View.GONE);
      }
      h.titleView.setTextColor(a.a(context, R.color.color004b));
      h.statusView.setTextColor(a.a(context, R.color.color004b));
      h.subtitleView.setTextColor(a.a(context, R.color.color004b));
   }

   public static class CellHolder extends z {

      public ScrollTextView subtitleView;
      public TextView statusView;
      public TextView titleView;

      /**
       * Text sizes are fractions of Dimens.textSize in pixels, since unit 0 is COMPLEX_UNIT_PX.
       * With a textSize of 30 they come to 21 for the title, 24 for the subtitle and 18 for the
       * status. The row height comes from Dimens.cellHeight.
       */
      public CellHolder(View itemView) {
         super(itemView);
         this.titleView = itemView.findViewById(R.id.id0146);
         this.subtitleView = itemView.findViewById(R.id.id0145);
         this.statusView = itemView.findViewById(R.id.id014a);
         this.titleView.setTextSize(0, Dimens.textSize * 7 / 10);
         this.subtitleView.setTextSize(0, Dimens.textSize * 8 / 10);
         this.statusView.setTextSize(0, Dimens.textSize * 3 / 5);
         ViewGroup.LayoutParams rowParams = itemView.getLayoutParams();
         rowParams.height = Dimens.cellHeight;
         itemView.setLayoutParams(rowParams);
         // The width is measured after the status text size is set, so it matches that size. It is
         // fixed to one string's width, which makes the status column equally wide in every row.
         int w = (int) this.statusView.getPaint().measureText(decodeStatusWidth("").intern());
         ViewGroup.LayoutParams params = this.statusView.getLayoutParams();
         params.width = w;
         this.statusView.setLayoutParams(params);
      }

   }

   /**
    * Each output char comes from the input char at the same index. Indexes with remainder 0, 1 or
    * 2 modulo 4 are XORed with the matching constant, and remainder 3 is bitwise inverted. The
    * cast to char keeps the low 16 bits. Example: index 5 uses the second constant, and index 7 is
    * inverted.
    */
   private static String decodeCellText(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x4768d));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x588d0fa3));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0xebf05fb8));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }

   /**
    * Uses the same scheme as decodeCellText with its own three constants. An input of length n
    * gives an output of length n.
    */
   private static String decodeStatusWidth(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x4248c));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x58706ee9));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0x840049be));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }
}
