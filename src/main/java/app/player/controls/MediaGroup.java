/*
 * Holds a named group of string items as public fields that callers read and write directly; no
 * logic keeps name and items consistent.
 */
package app.player.controls;

import java.util.ArrayList;

public class MediaGroup {
    public String name;
    public ArrayList<String> items;

    /**
     * Only items is initialized, so a new group has an empty list but a null name until a caller
     * assigns one.
     */
    public MediaGroup() {
        items = new ArrayList<>();
    }

    private static String decodeText(String str) {
        char[] chars = str.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0, l = chars.length; i < l; i++) {
            int x = 0;
            switch (i % 4) {
                case 0:
                    x = 0x0004a667;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 1:
                    x = 0x59c4081f;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 2:
                    x = 0x6bb85869;
                    builder.append((char) (chars[i] ^ x));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }
}
