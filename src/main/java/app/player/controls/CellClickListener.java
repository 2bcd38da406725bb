package app.player.controls;

import android.view.View;

/** Hands a click on a programme cell to the ScheduleAdapter with its position and the live one's. */
public final class CellClickListener implements View.OnClickListener {

   private final ScheduleAdapter adapter;
   private final int position;
   private final int activeSlotPos;

   public CellClickListener(ScheduleAdapter adapter, int position, int activeSlotPos) {
      this.adapter = adapter;
      this.position = position;
      this.activeSlotPos = activeSlotPos;
   }

   @Override
   public final void onClick(View view) {
      adapter.onCellClick(position, activeSlotPos, view);
   }
}
