/*
 * Adapts a ControlPanel to View.OnClickListener so it can be registered on any view; each click is
 * passed straight through with the clicked view, and the relay holds nothing but the target panel.
 */
package app.player.controls;

import android.view.View;

public final class ClickRelay implements View.OnClickListener {

    // Forwards clicks to the control panel.

    private final ControlPanel target;

    /**
     * The panel is stored without a null check, so a null panel fails only when the first click
     * arrives.
     */
    public ClickRelay(ControlPanel controlPanel) {
        this.target = controlPanel;
    }

    private static String decodeText(String str) {
        char[] chars = str.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0, l = chars.length; i < l; i++) {
            int x = 0;
            switch (i % 4) {
                case 0:
                    x = 0x000540f5;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 1:
                    x = 0x59fc56a9;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 2:
                    x = 0x164ee31a;
                    builder.append((char) (chars[i] ^ x));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * The view argument is forwarded unchanged, so handleClick can tell which control was pressed.
     */
    @Override
    public final void onClick(View v) {
        target.handleClick(v);
    }

}
