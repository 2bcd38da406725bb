// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.c.a.a.r0;

public class r$a {
    public static boolean a;
    public static int g() { return 0; }
    public static void e(tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener l, tv.danmaku.ijk.media.player.IMediaPlayer p, int percent) { }
    public static String j() { return null; }
    public static String d(short[] t, int s, int n, int k) { return null; }
}
