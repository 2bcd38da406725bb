/*
 * Supplies nine rows: six names for the days after today, in order, then three fixed labels. The
 * row at the shared ControlPanel.dayIndex is marked. In mode 2 the mark is the draw0063
 * background, and in other modes it is color0047 text. ScheduleAdapter uses the same index to pick
 * its slot list. onItemClick passes a position on to listener when one is set.
 */
package app.player.controls;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.e.e.a;
import b.l.c.s.e;
import b.l.c.s.z;
import com.player.diyp2020.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeekdayAdapter extends e {

   public Context context;
   /**
    * Filled once in the constructor, so the day order is fixed when the adapter is created and
    * does not shift if the date changes later.
    */
   public List<String> weekdays;
   /**
    * Null until set from outside. Clicks are dropped while it is null.
    */
   public OnItemSelectedListener listener;

   public WeekdayAdapter(Context context) {
      this.context = context;
      this.weekdays = new ArrayList<>();
      // Seven names indexed by Calendar day-of-week minus one, so index 0 lines up with
      // Calendar.SUNDAY.
      String[] names = new String[]{decodeWeekdayName("").intern(), decodeWeekdayName("").intern(),
              decodeWeekdayName("").intern(), decodeWeekdayName("").intern(), decodeWeekdayName("").intern(),
              decodeWeekdayName("").intern(), decodeWeekdayName("").intern()};
      Calendar cal = Calendar.getInstance();
      cal.setTime(new Date());
      // Example: on a Wednesday, DAY_OF_WEEK is 4 and firstIdx is 3. The loop then adds names 4,
      // 5, 6, 0, 1, 2, skipping today's entry 3. The modulo wraps the index past the end of the
      // array.
      int firstIdx = cal.get(Calendar.DAY_OF_WEEK) - 1;
      for (int i = 1; i < 7; i++) {
         int index = (firstIdx + i) % 7;
         this.weekdays.add(names[index]);
      }
      // The three fixed labels take positions 6 to 8, after the six day names.
      weekdays.add(decodeWeekdayName("").intern());
      weekdays.add(decodeWeekdayName("").intern());
      weekdays.add(decodeWeekdayName("").intern());
   }

   @Override
   public int a() {
      return weekdays.size();
   }

   @Override
   public z a(ViewGroup parent, int viewType) {
      return new WeekdayHolder(LayoutInflater.from(context).inflate(R.layout.layout0027, parent, false));
   }

   @Override
   public void a(z holder, int position) {
      WeekdayHolder h = (WeekdayHolder) holder;
      h.dayView.setText(weekdays.get(position));

      // Every path sets both the text colour and the background, so a row's look depends only on
      // the mode and dayIndex. Mode 2 keeps all text color004b and moves only the background.
      if(ControlPanel.mode == 2) {
         if (ControlPanel.dayIndex == position) {
            h.dayView.setTextColor(a.a(context, R.color.color004b));
            h.a_3.setBackground(a.c(context, R.drawable.draw0063));
         } else {
            h.dayView.setTextColor(a.a(context, R.color.color004b));
            h.a_3.setBackground(new ColorDrawable(0));
         }
      } else {
         if (ControlPanel.dayIndex == position) {
            h.dayView.setTextColor(a.a(context, R.color.color0047));
         } else {
            h.dayView.setTextColor(a.a(context, R.color.color004b));
         }
         h.a_3.setBackground(new ColorDrawable(0));
      }
      h.a_3.setOnClickListener(new WeekdayClickListener(this,
              position));
   }

   public void onItemClick(int position, View view) {
      if (listener != null)
         listener.onItemSelected(position);
   }

   public class WeekdayHolder extends z {

      public TextView dayView;

      /**
       * An inner class, so each holder keeps a reference to its adapter. Unlike OptionHolder, it
       * sets the height of the whole row to Dimens.listRowHeight, not just the label's height.
       */
      public WeekdayHolder(View itemView) {
         super(itemView);
         this.dayView = itemView.findViewById(R.id.id015c);
         this.dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
         ViewGroup.LayoutParams params = itemView.getLayoutParams();
         params.height = Dimens.listRowHeight;
         itemView.setLayoutParams(params);
      }

   }

   /**
    * Uses the same scheme as ScheduleAdapter's decoders. Index remainders 0 to 2 modulo 4 are
    * XORed with one of three constants, remainder 3 is bitwise inverted, and each input char gives
    * one output char.
    */
   private static String decodeWeekdayName(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x41c9a));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x5865f75f));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0x781e46dc));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }

   private static String decodeHolderText(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x42d7b));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x58716028));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0x857da28d));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }
}
