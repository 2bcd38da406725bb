/*
 * Wraps SeekOverlay.hidePanel in a Runnable so it can be posted to a Handler;
 * SeekOverlay.scheduleHide posts one instance with a ten-second delay and removes it again
 * whenever the countdown must restart.
 */
package app.player.controls;

public final class HidePanelTask implements Runnable {

    private final SeekOverlay overlay;

    public HidePanelTask(SeekOverlay seekOverlay) {
        this.overlay = seekOverlay;
    }

    private static String decodeText(String str) {
        char[] chars = str.toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0, l = chars.length; i < l; i++) {
            int x = 0;
            switch (i % 4) {
                case 0:
                    x = 0x0002dc7b;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 1:
                    x = 0x56cc6829;
                    builder.append((char) (chars[i] ^ x));
                    break;
                case 2:
                    x = 0xe25e54c1;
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
     * Dismisses the popup and stops the overlay's progress refresh; it runs on the thread whose
     * Looper the overlay's Handler uses, since that is where postDelayed delivers it.
     */
    @Override
    public final void run() {
        overlay.hidePanel();
    }
}
