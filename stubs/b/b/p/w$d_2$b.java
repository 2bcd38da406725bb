// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.b.p;

public class w$d_2$b {
    public static int a;
    public static void m() { }
    public static void e(tv.danmaku.ijk.media.player.IMediaPlayer p, String url) { }
}
