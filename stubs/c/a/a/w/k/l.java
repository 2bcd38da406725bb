// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.a.a.w.k;

public class l {
    public static boolean d;
    public static boolean p() { return false; }
    public static String n(short[] t, int s, int n, int k) { return null; }
}
