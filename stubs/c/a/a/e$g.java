// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package c.a.a;

public class e$g {
    public static int b_4;
    public static int h() { return 0; }
}
