// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.e.l;

public class n {
    public static boolean e;
    public static int o() { return 0; }
}
