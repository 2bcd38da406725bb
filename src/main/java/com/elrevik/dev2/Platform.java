/*
 * Holds one process-wide Embrace behind static methods. init installs the given instance, or a new
 * Embrace, only when none is set, then calls its onAppInit. destroy tears it down and clears the
 * field so a later init can install a fresh one. Both run under one lock, while get, obtain and
 * opt read the field without it. When nothing is installed, obtain returns null, obtainNullable
 * returns a shared no-op plugin and get throws.
 */
package com.elrevik.dev2;

import com.elrevik.dev2.plugin.EnhancePlugin;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Platform {
    private static Embrace instance;
    /**
     * Shared no-op plugin that obtainNullable returns for unknown names or before init.
     */
    private static final EnhancePlugin emptyPlugin = new EmptyEnhancePlugin();
    private static final Object lock = new Object();

    public static void destroy() {
        synchronized (lock) {
            // Copying to a local means onDestroyed runs on the instance that was current when the
            // lock was taken.
            Embrace embrace = instance;
            if (embrace != null) {
                embrace.onDestroyed();
            }
            instance = null;
        }
    }

    @NotNull
    public static Embrace get() {
        // Throws NullPointerException when init has not run or destroy has cleared the instance.
        return Objects.requireNonNull(instance, decryptPlatformString("").intern());
    }

    public static void init() {
        init(null);
    }

    public static void init(Embrace embrace) {
        synchronized (lock) {
            // A later init is ignored, even with a different embrace, so the first instance stays
            // until destroy.
            if (instance != null) {
                return;
            }
            if (embrace == null) {
                embrace = new Embrace();
            }
            instance = embrace;
            // onAppInit runs while the lock is held, once for each install.
            embrace.onAppInit();
        }
    }

    /**
     * 获取一个插件对象，如果引用为null，直接返回null
     *
     * @param name 插件名
     * @return 插件对象
     */
    @Nullable
    public static EnhancePlugin obtain(String name) {
        // The field is read once, so a concurrent destroy cannot null it between the check and the
        // call.
        Embrace embrace = instance;
        return embrace == null ? null : embrace.obtain(name);
    }

    /**
     * 获取一个插件对象，如果引用为null，则返回一个空实现
     *
     * @param name 插件名
     * @return 插件对象
     */
    @NotNull
    public static EnhancePlugin obtainNullable(String name) {
        EnhancePlugin plugin = obtain(name);
        return plugin == null ? emptyPlugin : plugin;
    }

    @NotNull
    public static Embrace opt() {
        Embrace embrace = instance;
        if (embrace != null) {
            return embrace;
        }
        // If another thread installs first, init returns early and the instance read below is that
        // thread's.
        init();
        return instance;
    }

    // Reverses the per-position XOR string encoding.
    private static String decryptPlatformString(String input) {
        StringBuilder output = new StringBuilder();
        char[] inChars = input.toCharArray();

        for (int i = 0; i < inChars.length; i++) {
            switch (i % 4) {
                case 0:
                    output.append((char)(inChars[i] ^ 0x24c8f));
                    break;
                case 1:
                    output.append((char)(inChars[i] ^ 0x569ef784));
                    break;
                case 2:
                    output.append((char)(inChars[i] ^ 0x43c8bdc8));
                    break;
                default:
                    output.append((char)(~inChars[i]));
            }
        }

        return output.toString();
    }

    /**
     * Every method does nothing, and invoke always returns null, so callers of obtainNullable can
     * call it without null checks.
     */
    static class EmptyEnhancePlugin implements EnhancePlugin {
        @Override
        public void destroy() {
        }

        @Override
        public void init() {
        }

        @Override
        public Object invoke(Object instance, String method, Object... parameters) {
            return null;
        }

        // Reverses the per-position XOR string encoding.
        private static String decryptEmptyPluginString(String input) {
            StringBuilder output = new StringBuilder();
            char[] inChars = input.toCharArray();

            // Picks an XOR key by index mod 4 and inverts every fourth char; the char cast keeps
            // the low 16 bits.
            for (int i = 0; i < inChars.length; i++) {
                switch (i % 4) {
                    case 0:
                        output.append((char)(inChars[i] ^ 0x4bf75));
                        break;
                    case 1:
                        output.append((char)(inChars[i] ^ 0x59d0ac20));
                        break;
                    case 2:
                        output.append((char)(inChars[i] ^ 0x79888a65));
                        break;
                    default:
                        output.append((char)(~inChars[i]));
                }
            }

            return output.toString();
        }
    }
}
