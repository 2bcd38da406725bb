/*
 * Turns a view click into a call to onViewClick on the ControlActions given at construction,
 * passing the clicked view through unchanged. It differs from SecondaryClickListener only in which
 * owner method it calls.
 */
package app.player.controls;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

   /**
    * Final and set only in the constructor, so all clicks go to one owner.
    */
   private final ControlActions owner;

   public ViewClickListener(ControlActions owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      owner.onViewClick(view);
   }

   private static String decodeClickKey(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x40f74));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x58648e3f));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0x52a0c858));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }
}
