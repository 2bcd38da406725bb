/*
 * Handles the dialog's button click by saving the edit field's text through the activity's
 * saveSetting, then passing a decoded string to b.b.k.k.i.b. Unlike the channel URL and splash
 * listeners, it starts no thread and sends no handler message.
 */
package app.player.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.player.activity.PlayerActivity;

public class SettingDialogListener implements DialogInterface.OnClickListener {
    public final EditText inputField;
    public final PlayerActivity activity;

    public SettingDialogListener(PlayerActivity playerActivity, EditText editText) {
        this.activity   = playerActivity;
        this.inputField = editText;
    }

    private static String decodeSettingString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x461B8));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5881325A));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xBA9ADA59));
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
        // The text is read at click time, so edits made while the dialog was open are included.
        this.activity.settings.saveSetting(this.inputField.getText().toString());
        b.b.k.k.i.b(SettingDialogListener.decodeSettingString("").intern());
    }
}
