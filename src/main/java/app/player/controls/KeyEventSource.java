package app.player.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/** A row of views that hands every key event to its listener before its children see it. */
public class KeyEventSource extends LinearLayout {

   private OnKeyListener keyListener;

   public KeyEventSource(Context context) {
      super(context);
   }

   public KeyEventSource(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setOnKeyListener(OnKeyListener listener) {
      this.keyListener = listener;
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      if (keyListener != null && keyListener.onKey(this, event.getKeyCode(), event, event.getRepeatCount())) {
         return true;
      }
      return super.dispatchKeyEvent(event);
   }

   /** Told of a key event with how often the key has repeated; true when it used the event. */
   public interface OnKeyListener {
      boolean onKey(android.view.View view, int keyCode, KeyEvent event, int repeatCount);
   }
}
