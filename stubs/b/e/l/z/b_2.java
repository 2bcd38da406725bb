// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package b.e.l.z;

public class b_2 {
    public static class b_3 {
        public static boolean b;
        public static int o(String key) { return 0; }
        public static boolean c() { return false; }
        public static String h(short[] t, int s, int n, int k) { return null; }
    }
}
