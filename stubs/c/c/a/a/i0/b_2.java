// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.c.a.a.i0;

public class b_2 {
    public static class b_3 {
        public static boolean p;
        public static void v() { }
        public static void z(tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener l, tv.danmaku.ijk.media.player.IMediaPlayer p, int what, int extra) { }
        public static String t() { return null; }
    }
}
