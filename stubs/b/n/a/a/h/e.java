// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.n.a.a.h;

public class e {
    public boolean q;
    public boolean ab() { return false; }
    public void t(tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener l, tv.danmaku.ijk.media.player.IMediaPlayer p) { }
    public String z(short[] t, int s, int n, int k) { return null; }
    public boolean v(String a, String b) { return false; }
}
