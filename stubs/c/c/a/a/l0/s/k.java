// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.c.a.a.l0.s;

public class k {
    public static int f;
    public static int h() { return 0; }
    public static boolean p(tv.danmaku.ijk.media.player.IMediaPlayer p) { return false; }
    public static String g(short[] t, int s, int n, int k) { return null; }
}
