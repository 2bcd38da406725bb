package app.player.controls;

/** Updates the seek overlay's progress; it posts itself again every second. */
public final class ProgressRunnable implements Runnable {

    private final SeekOverlay overlay;

    public ProgressRunnable(SeekOverlay seekOverlay) {
        this.overlay = seekOverlay;
    }

    @Override
    public final void run() {
        overlay.refreshProgress();
    }
}
