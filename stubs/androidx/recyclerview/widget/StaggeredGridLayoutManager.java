// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public static class d_2 {
        public static boolean e;
        public static boolean p() { return false; }
        public static int r(String s) { return 0; }
    }
}
