// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.g.a;

public class h {
    public static int a;
    public static int g() { return 0; }
    public static void c(tv.danmaku.ijk.media.player.IjkMediaPlayer p, int c, String n, long v) { }
}
