// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.a.a;

public class e$c {
    public static int d;
    public static boolean g() { return false; }
    public static long h(tv.danmaku.ijk.media.player.IMediaPlayer p) { return 0L; }
    public static String j(short[] t, int s, int n, int k) { return null; }
    public static boolean i(String s) { return false; }
}
