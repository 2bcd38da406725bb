package app.player.ui;

/**
 * Controller of a playback session; its listener is told about what happens to the session.
 */
public class PlayerController {

    public Listener listener;

    public interface Listener {
    }
}
