// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package androidx.appcompat.widget;

public class ActionBarOverlayLayout$b {
    public static boolean a;
    public static boolean m() { return false; }
    public static void h(tv.danmaku.ijk.media.player.IMediaPlayer p, tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener l) { }
    public static String d(short[] t, int s, int n, int k) { return null; }
    public static boolean e(String s) { return false; }
}
