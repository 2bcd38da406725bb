// Compile-only stand-in for the obfuscated calls GVideoPlayer makes.
package app.player.ui2;

public class g {
    public static boolean a;
    public static int c() { return 0; }
    public static void e(tv.danmaku.ijk.media.player.IMediaPlayer p) { }
    public static void f(tv.danmaku.ijk.media.player.IjkMediaPlayer p, int c, String n, long v) { }
}
