// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.a.a.w;

public class a {
    public static boolean i() { return false; }
    public static String j(short[] t, int s, int n, int k) { return null; }
    public static void q(android.view.View v) { }
}
