/*
 * Answers two named calls from the host for a SpecialBenchMark subclass. One draws a channel's
 * benchmark icon into a list row and hides the name or short-name text according to the
 * hiddenChannel bit flags. The other shows or hides the icon on the player screen and switches a
 * ViewSwitcher to match. Any other method name goes to the superclass, and generated drawables are
 * sized to a fixed 36dp square.
 */
package com.player.diyp2020.plugin;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import b.l.c.s;

import app.channel.model.ChannelGroup;

import com.elrevik.diypi.plugin.SpecialBenchMark;
import com.player.activity.PlayerActivity;
import com.elrevik.diypi.util.Utils;
import com.elrevik.diypi.widget.TextDrawable;
import com.player.diyp2020.R;

public class BenchMarkPlugin extends SpecialBenchMark {

    public static final String METHOD_SET_TELEVISION = "";

    @Override
    public Object invoke(String method, Object... args) {
        // Each name is mapped through method before it is compared. This branch expects arguments
        // in the order ChannelGroup, s.z holder, Integer position, the same order
        // DiypImpl.updateTelecast passes them.
        if (method(decodeMethodName("").intern()).equals(method)) {
            ChannelGroup channel = (ChannelGroup) args[0];
            s.z holder = (s.z) args[1];
            int position = (Integer) args[2];
            String name = channel.name;
            if (!TextUtils.isEmpty(name)) {
                View view = holder.a_3.findViewById(android.R.id.icon);
                if (view instanceof ImageView) {
                    // The channel name is hidden only when setBenchMark returns 1 and the
                    // HIDDEN_CHANNEL_NAME bit is set; any other result shows it.
                    int check = setBenchMark((ImageView) view, name, position);
                    TextView nameView = holder.a_3.findViewById(R.id.id013d);
                    nameView.setVisibility(check == 1 && (hiddenChannel & HIDDEN_CHANNEL_NAME) != 0 ? View.GONE : View.VISIBLE);
                    TextView shortName = holder.a_3.findViewById(R.id.id014b);
                    if (null != shortName) {
                        // A short name that is already GONE stays GONE. For example, with check 0
                        // and the view GONE, the condition is true and it stays hidden, so this
                        // code only ever hides it.
                        shortName.setVisibility(check == 1 && (hiddenChannel & HIDDEN_CHANNEL_EPG) != 0 || shortName.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
                    }
                }
            }
            // Returns true even when the name is empty or the icon view is not an ImageView, so
            // the call still counts as handled.
            return true;
        } else if (method(decodeMethodName("").intern()).equals(method)) {
            // args[0] must be the PlayerActivity, as passed by DiypImpl.setTelevisionInfo.
            PlayerActivity activity = (PlayerActivity) args[0];
            ImageView view = activity.findViewById(android.R.id.icon);
            if (null != view) {
                if ((hiddenChannel & HIDDEN_PLAYER_BENCH_MARK) != 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    String name = activity.channelName.getText().toString();
                    // Position -1 marks the player-screen call, as opposed to a list row.
                    int result = setBenchMark(view, name, -1);
                    View child = activity.findViewById(android.R.id.custom);
                    if (child instanceof ViewSwitcher) {
                        ((ViewSwitcher) child).setDisplayedChild(result == 1 ? 1 : 0);
                    }
                }
            }
            return true;
        }
        return super.invoke(method, args);
    }

    @Override
    protected String method(String method) {
        return super.method(method);
    }

    @Override
    protected void setRandomDrawableSize(TextDrawable.Builder builder) {
        // 36dp is converted to pixels and used for both sides, so each drawable is square.
        int size = Utils.dp2px(36);
        builder.height(size).width(size);
    }

    // Decodes an encoded string literal by XOR-ing each char with a key chosen by its position.
    private static String decodeMethodName(String paramText) {
        // Only the low 16 bits of each key survive the char cast, giving 0x16c4, 0x8d25 and 0x8108
        // for indexes 0 to 2. Index 3 is complemented, and empty input gives an empty string.
        StringBuilder nowText = new StringBuilder();
        char[] chars = paramText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            switch (i % 4) {
                case 0:
                    c = (char) (c ^ 0x216c4);
                    break;
                case 1:
                    c = (char) (c ^ 0x56858d25);
                    break;
                case 2:
                    c = (char) (c ^ 0xdf508108);
                    break;
                default:
                    c = (char) (~c);
                    break;
            }
            nowText.append(c);
        }
        return nowText.toString();
    }
}
