/*
 * Handles the dialog's button click. It saves the edit field's text as the exit splash image
 * setting, passes a decoded string to b.b.k.k.i.b, then starts a new thread running
 * BackgroundInitTask, whose run calls NetUtils.downloadExitImage.
 */
package app.player.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.player.activity.PlayerActivity;

public class ExitSplashDialogListener implements DialogInterface.OnClickListener {
    public final EditText inputField;
    public final PlayerActivity activity;

    public ExitSplashDialogListener(PlayerActivity playerActivity, EditText editText) {
        this.activity   = playerActivity;
        this.inputField = editText;
    }

    private static String decodeExitSplashString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x3C23C));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5848671E));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xFCF46BD));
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
        this.activity.settings.saveExitSplashPng(this.inputField.getText().toString());
        b.b.k.k.i.b(ExitSplashDialogListener.decodeExitSplashString("").intern());
        // The save call returns before the thread starts. Each click creates a new Thread, so
        // repeated clicks can run downloads concurrently.
        new Thread(BackgroundInitTask.INSTANCE).start();
    }
}
