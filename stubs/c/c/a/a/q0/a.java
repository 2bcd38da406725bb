// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.c.a.a.q0;

public class a {
    public static boolean c;
    public static int g() { return 0; }
    public static Object m(android.content.Context c, String name) { return null; }
    public static String e(short[] t, int s, int n, int k) { return null; }
}
