package app.player.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.l.c.s;

/** A column of the control panel: a vertical list whose rows report clicks with their position. */
public class ItemList extends s {

   public ItemList(Context context) {
      super(context);
   }

   public ItemList(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /** Told of a click on the row at a position. */
   public interface ItemActionListener {
      void onItemAction(View view, int position);
   }
}
