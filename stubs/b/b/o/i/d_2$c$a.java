// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.b.o.i;

public class d_2$c$a {
    public static int a;
    public static boolean m() { return false; }
    public static void g(android.view.View v, int i) { }
    public static void o(tv.danmaku.ijk.media.player.IMediaPlayer p, tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener l) { }
}
