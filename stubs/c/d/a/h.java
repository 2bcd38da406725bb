// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.d.a;

public class h {
    public static class a {
        public boolean a;
        public boolean d() { return false; }
        public void j(tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener l, tv.danmaku.ijk.media.player.IMediaPlayer p, int what, int extra) { }
    }
}
