/*
 * Handles the dialog's button click. It saves the edit field's text as the splash image setting,
 * passes a decoded string to b.b.k.k.i.b, then starts a thread running SplashImageTask.INSTANCE.
 * It uses the same save-then-start order as ExitSplashDialogListener.
 */
package app.player.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.player.activity.PlayerActivity;

public class SplashPngDialogListener implements DialogInterface.OnClickListener {
    public final EditText inputField;
    public final PlayerActivity activity;

    public SplashPngDialogListener(PlayerActivity playerActivity, EditText editText) {
        this.activity   = playerActivity;
        this.inputField = editText;
    }

    private static String decodeSplashString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x2F17C));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x56D84607));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x13BDBBA6));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.settings.saveSplashPng(this.inputField.getText().toString());
        b.b.k.k.i.b(SplashPngDialogListener.decodeSplashString("").intern());
        // Each click creates a fresh Thread around the shared INSTANCE, so several clicks can run
        // it concurrently.
        new Thread(SplashImageTask.INSTANCE).start();
    }
}
