// Compile-only stand-in for the obfuscated calls GVideoPlayer makes.
package app.player.controls;

public class e1 {
    public static int q;
    public static boolean w() { return false; }
    public static String t(String s) { return s; }
}
