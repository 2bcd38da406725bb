package app.player.controls;

import android.view.KeyEvent;
import android.view.View;

/** Handles the keys of a panel; true when the key was used. */
public interface KeyHandler {
   boolean handleKey(View view, int keyCode, KeyEvent event, int repeatCount);
}
