// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.h.a;

public class j$b {
    public static int a;
    public static boolean n() { return false; }
    public static long m(tv.danmaku.ijk.media.player.IMediaPlayer p) { return 0L; }
    public static String e(short[] t, int s, int n, int k) { return null; }
}
