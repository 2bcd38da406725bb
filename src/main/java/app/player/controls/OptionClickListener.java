package app.player.controls;

import android.view.View;

/** Hands a click on a category row to the OptionAdapter with its position. */
public final class OptionClickListener implements View.OnClickListener {

   private final OptionAdapter adapter;
   private final int position;

   public OptionClickListener(OptionAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      adapter.onItemClick(position, view);
   }
}
