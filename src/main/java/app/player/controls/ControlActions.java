package app.player.controls;

import android.view.View;

/** What the clicks on a panel do. */
public interface ControlActions {
   /** A row of the panel's item list was clicked. */
   void onItemAction(View view, int position);

   /** A view outside the panel asks for it: show it. */
   void onSecondaryClick(View view);

   /** The panel's background was clicked: hide it. */
   void onViewClick(View view);
}
