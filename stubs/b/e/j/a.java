// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.e.j;

public class a {
    public static int a_3;
    public static boolean h() { return false; }
    public static int g(tv.danmaku.ijk.media.player.IMediaPlayer p) { return 0; }
}
