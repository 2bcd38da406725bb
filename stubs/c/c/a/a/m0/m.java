// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.c.a.a.m0;

public class m {
    public static int a;
    public static void n() { }
    public static String h(short[] t, int s, int n, int k) { return null; }
}
