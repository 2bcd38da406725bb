// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.c.a.a.j0;

public class e$c {
    public static boolean a_3;
    public static boolean m() { return false; }
}
