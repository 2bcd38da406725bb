// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.f.a;

public class a {
    public static int a;
    public static boolean g() { return false; }
    public static String m(short[] t, int s, int n, int k) { return null; }
}
