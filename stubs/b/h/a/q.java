// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.h.a;

public class q {
    public static class a {
        public static boolean i;
        public static int j() { return 0; }
        public static String t(short[] t, int s, int n, int k) { return null; }
        public static void u(tv.danmaku.ijk.media.player.IMediaPlayer p, tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener l) { }
    }
}
