// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.c.a.a.r0;

public class t$a {
    public static int m() { return 0; }
    public static String c(short[] t, int s, int n, int k) { return null; }
}
