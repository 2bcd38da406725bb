/*
 * Holds a media session's name, fixed at construction, as a callback that a SessionDispatcher can
 * be given.
 */
package app.media.session;

import app.media.session.dispatch.SessionDispatcher;

/**
 * A named media session's callback.
 */
public class SessionCallback implements SessionDispatcher.Callback {

    private final String name;

    public SessionCallback(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
