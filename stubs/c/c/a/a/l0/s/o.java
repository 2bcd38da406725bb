// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.c.a.a.l0.s;

public class o {
    public static class e {
        public boolean m;
        public int s() { return 0; }
        public void o(android.view.SurfaceHolder h, android.view.SurfaceView v) { }
        public void p(tv.danmaku.ijk.media.player.IMediaPlayer p) { }
        public String y(short[] t, int s, int n, int k) { return null; }
        public void u(tv.danmaku.ijk.media.player.IMediaPlayer p) { }
    }
}
