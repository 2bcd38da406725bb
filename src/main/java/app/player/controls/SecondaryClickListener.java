/*
 * Turns a view click into a call to onSecondaryClick on the ControlActions given at construction,
 * passing the clicked view through unchanged.
 */
package app.player.controls;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {

   /**
    * Final and set only by the constructor, so every click this listener receives goes to this one
    * owner.
    */
   private final ControlActions owner;

   public SecondaryClickListener(ControlActions owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      owner.onSecondaryClick(view);
   }

   private static String decodeSecondaryKey(String text) {
      StringBuilder result = new StringBuilder();
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; ++i) {
         switch (i % 4) {
            case 0:
               result.append((char) (chars[i] ^ 0x1b814));
               break;
            case 1:
               result.append((char) (chars[i] ^ 0x5667821e));
               break;
            case 2:
               result.append((char) (chars[i] ^ 0x1ff4293b));
               break;
            default:
               result.append((char) (~chars[i]));
               break;
         }
      }
      return result.toString();
   }
}
