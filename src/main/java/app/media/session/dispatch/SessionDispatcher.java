package app.media.session.dispatch;

import app.player.ui.PlayerController;

/**
 * Listener of a player controller that dispatches to the session callback set on it.
 */
public class SessionDispatcher implements PlayerController.Listener {

    public Callback callback;

    public interface Callback {
    }
}
