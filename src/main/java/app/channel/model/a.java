// Compile-only stand-in for the obfuscated calls GVideoPlayer makes.
package app.channel.model;

public class a {
    public static boolean k;
    public static int q() { return 0; }
    public static void s(tv.danmaku.ijk.media.player.IMediaPlayer p) { }
}
