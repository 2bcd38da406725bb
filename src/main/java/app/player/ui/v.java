// Compile-only stand-in for the obfuscated calls GVideoPlayer makes.
package app.player.ui;

public class v {
    public static int a_3;
    public static int n() { return 0; }
    public static void m(tv.danmaku.ijk.media.player.IMediaPlayer p, android.view.SurfaceHolder h) { }
}
