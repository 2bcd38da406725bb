// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.h.a;

public class b_2$a {
    public static boolean a;
    public static int h() { return 0; }
    public static void d(tv.danmaku.ijk.media.player.IMediaPlayer p) { }
    public static Object k(android.content.Context c, String name) { return null; }
}
