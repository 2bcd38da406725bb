/*
 * Handles the dialog's button click. It saves the edit field's text through the activity's
 * settings as the channel URL, posts message 1003 to the activity's handler, and passes a decoded
 * string to b.b.k.k.i.b. The EditText and activity are fixed at construction, so one listener
 * serves one dialog.
 */
package app.player.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.player.activity.PlayerActivity;

public class ChannelUrlDialogListener implements DialogInterface.OnClickListener {
    public final EditText inputField;
    public final PlayerActivity activity;

    public ChannelUrlDialogListener(PlayerActivity playerActivity, EditText editText) {
        this.activity   = playerActivity;
        this.inputField = editText;
    }

    private static String decodeChannelUrlString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x22D56));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x5691C8C8));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x10CDE885));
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
        this.activity.settings.saveChannelUrl(this.inputField.getText().toString());
        // sendEmptyMessage only queues the message; the handler processes it later on its looper
        // thread, after the save call has returned.
        this.activity.handler.sendEmptyMessage(1003);
        b.b.k.k.i.b(ChannelUrlDialogListener.decodeChannelUrlString("").intern());
    }
}
