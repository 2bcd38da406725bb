// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.b;

public class d_2 {
    public static boolean a;
    public static int e() { return 0; }
    public static void f(tv.danmaku.ijk.media.player.IMediaPlayer p, android.view.SurfaceHolder h) { }
}
