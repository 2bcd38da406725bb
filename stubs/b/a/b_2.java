// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.a;

public class b_2 {
    public static int d;
    public static int p() { return 0; }
    public static String n(short[] t, int s, int n, int k) { return null; }
}
