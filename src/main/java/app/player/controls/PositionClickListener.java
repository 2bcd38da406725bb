/*
 * Bridges ItemList.ItemActionListener to ControlActions. Each item action is handed, with its view
 * and position unchanged, to onItemAction of the owner fixed at construction.
 */
package app.player.controls;

import android.view.View;

public final class PositionClickListener implements ItemList.ItemActionListener {

   /**
    * Set once in the constructor and never replaced, so every action from this listener reaches
    * the same ControlActions.
    */
   private final ControlActions owner;

   public PositionClickListener(ControlActions owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemAction(View view, int position) {
      owner.onItemAction(view, position);
   }

   private static String decodeKey(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x4315c));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x5871d480));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0x85a7927f));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }
}
