// Compile-only stand-in for the obfuscated calls GVideoPlayer makes.
package app.player.controls;

public class f0 {
    public static int m() { return 0; }
}
