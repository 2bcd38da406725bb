// Compile-only stand-in for the obfuscated calls GVideoPlayer makes.
package app.player.controls;

public class q0 {
    public static int a;
    public static int e() { return 0; }
    public static void i(tv.danmaku.ijk.media.player.IMediaPlayer p) { }
}
