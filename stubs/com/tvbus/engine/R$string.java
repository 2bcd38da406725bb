// Compile-only stand-in for GVideoPlayer's obfuscated library calls.
package com.tvbus.engine;

public class R$string {
    public static boolean a;
    public static int h() { return 0; }
    public static String j(short[] t, int s, int n, int k) { return null; }
}
