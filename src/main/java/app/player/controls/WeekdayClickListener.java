package app.player.controls;

import android.view.View;

/** Hands a click on a day row to the WeekdayAdapter with its position. */
public final class WeekdayClickListener implements View.OnClickListener {

   private final WeekdayAdapter adapter;
   private final int position;

   public WeekdayClickListener(WeekdayAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      adapter.onItemClick(position, view);
   }
}
