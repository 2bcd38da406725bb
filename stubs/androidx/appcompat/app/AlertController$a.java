// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package androidx.appcompat.app;

public class AlertController$a {
    public static int a;
    public static boolean c() { return false; }
    public static void d(tv.danmaku.ijk.media.player.IjkMediaPlayer p, int c, String n, String v) { }
}
