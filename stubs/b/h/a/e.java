// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.h.a;

public class e {
    public static int h;
    public static int o() { return 0; }
    public static void i(tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener l, tv.danmaku.ijk.media.player.IMediaPlayer p) { }
    public static void u(Exception e) { }
    public static String n(short[] t, int s, int n, int k) { return null; }
}
