// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.e.k;

public class c_2 {
    public static boolean c_4;
    public static int o() { return 0; }
}
