// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.b.o.i;

public class d_2 {
    public static class d_3 {
        public static int d;
        public static void g() { }
        public static void h(tv.danmaku.ijk.media.player.IMediaPlayer p, tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener l) { }
    }
}
