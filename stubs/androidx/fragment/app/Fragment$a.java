// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package androidx.fragment.app;

public class Fragment$a {
    public static boolean a;
    public static boolean n() { return false; }
    public static android.view.SurfaceHolder m(android.view.SurfaceView v) { return null; }
    public static void o(android.media.AudioManager m, Object l) { }
    public static String i(short[] t, int s, int n, int k) { return null; }
}
