// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.e.e.b;

public class g {
    public static void k() { }
    public static void h(tv.danmaku.ijk.media.player.IMediaPlayer p, boolean b) { }
}
