// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.l.c;

public class x {
    public static boolean c_4;
    public static int h(String key) { return 0; }
    public static int p() { return 0; }
}
