// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package androidx.appcompat.widget;

public class SearchView$d {
    public static boolean a_3;
    public static boolean o() { return false; }
    public static boolean i(String a, String b) { return false; }
}
