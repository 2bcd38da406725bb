/*
 * Adapts KeyEventSource.OnKeyListener to a KeyHandler. Every key callback is passed straight to
 * the handler with all four arguments unchanged, and the handler's boolean result is returned as
 * is.
 */
package app.player.controls;

import android.view.KeyEvent;
import android.view.View;

/** 将按键事件转发给 KeyHandler 处理。 */
public final class KeyListenerWrapper implements KeyEventSource.OnKeyListener {

    /**
     * Set once in the constructor and never checked; a null handler makes the first key event
     * throw a NullPointerException.
     */
    private final KeyHandler delegate;

    public KeyListenerWrapper(KeyHandler delegate) {
        this.delegate = delegate;
    }

    /**
     * Maps each char by index modulo 4, XOR at indices 0 to 2 and complement at index 3, keeping
     * the low 16 bits.
     */
    private static String xorDecode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cArr = s.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (cArr[i] ^ 0x5a5c7));
                    break;
                case 1:
                    builder.append((char) (cArr[i] ^ 0x5a24c44d));
                    break;
                case 2:
                    builder.append((char) (cArr[i] ^ 0x55722a9));
                    break;
                default:
                    builder.append((char) (~cArr[i]));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * The handler decides whether the event counts as consumed; this method adds no logic of its
     * own.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event, int repeatCount) {
        return delegate.handleKey(view, keyCode, event, repeatCount);
    }
}
