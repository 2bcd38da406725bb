/*
 * Handles the dialog's button click by storing the edit field's text as the user agent through the
 * activity's settings, then passing a decoded string to b.b.k.k.i.b. The listener itself does not
 * touch any player.
 */
package app.player.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.player.activity.PlayerActivity;

public class UserAgentDialogListener implements DialogInterface.OnClickListener {
    public final EditText inputField;
    public final PlayerActivity activity;

    public UserAgentDialogListener(PlayerActivity playerActivity, EditText editText) {
        this.activity   = playerActivity;
        this.inputField = editText;
    }

    private static String decodeUserAgentString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x53233));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59FA8D04));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x1360D254));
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
        // The text is read when the button is clicked, not when the listener is built.
        this.activity.settings.saveUserAgent(this.inputField.getText().toString());
        b.b.k.k.i.b(UserAgentDialogListener.decodeUserAgentString("").intern());
    }
}
