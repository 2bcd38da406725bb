/*
 * A stateless Runnable whose run only calls NetUtils.downloadExitImage. ExitSplashDialogListener
 * hands INSTANCE to a new Thread, so that call runs off the thread handling the dialog click. The
 * private constructor makes INSTANCE the only instance.
 */
package app.player.ui2;

import app.lookup.NetUtils;

public final class BackgroundInitTask implements Runnable {
    public static final BackgroundInitTask INSTANCE = new BackgroundInitTask();

    private BackgroundInitTask() {}

    private static String decodeTaskString(String input) {
        StringBuilder builder = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x32B7B));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x58108C84));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xEAAA55C3));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public final void run() {
        NetUtils.downloadExitImage();
    }
}
