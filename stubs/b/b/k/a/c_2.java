// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.b.k.a;

public class c_2 {
    public static boolean b_4;
    public static boolean g() { return false; }
}
