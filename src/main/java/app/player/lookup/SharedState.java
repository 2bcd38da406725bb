package app.player.lookup;

/**
 * State shared across the player's screens.
 */
public class SharedState {
    // emptied when the settings are reset
    public static String cachedValue = "";
}
