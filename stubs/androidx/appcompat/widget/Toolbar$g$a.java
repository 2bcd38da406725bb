// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package androidx.appcompat.widget;

public class Toolbar$g$a {
    public static boolean a;
    public static int c() { return 0; }
}
