// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.i.a.a;

public class d_2 {
    public static int d;
    public static int h() { return 0; }
    public static int l(tv.danmaku.ijk.media.player.IMediaPlayer p) { return 0; }
}
