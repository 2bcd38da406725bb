/*
 * Connects an Android application to the plugin platform. init resolves the Application, registers
 * one shared activity lifecycle callback, sets the debug and log flags from the app's debuggable
 * flag and then installs the Embrace through Platform.init. The callback forwards each lifecycle
 * event by reflection to every registered ActivityEnhancePlugin whose getActivity returns that
 * same activity. A plugin therefore must be registered and have its activity set before it can
 * receive events.
 */
package com.elrevik.dev2.droid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.ArrayMap;

import com.elrevik.dev2.Embrace;
import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Holds only static state, so it cannot be instantiated.
 */
public class Dev2App {
    private static Application app;
    private static boolean debuggable;
    private static boolean loggable;
    /**
     * A single instance, so the unregister-then-register in init can find and replace it.
     */
    private static final ActivityLifecycleCallback lifecycleCallback = new ActivityLifecycleCallback();

    private Dev2App() {
    }

    public static Application app() {
        return app;
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }

    /**
     * Overrides the value set by init until the next init call resets it.
     */
    public static void setDebuggable(boolean debug) {
        debuggable = debug;
    }

    public static void setLoggable(boolean log) {
        loggable = log;
    }

    public static void init(Context context, Embrace embrace) {
        // Any other context is replaced by its application context, so passing an Activity stores
        // its Application.
        if (context instanceof Application) {
            app = (Application) context;
        } else {
            app = (Application) context.getApplicationContext();
        }
        // Removing the callback first means repeated init calls leave exactly one registration.
        app.unregisterActivityLifecycleCallbacks(lifecycleCallback);
        app.registerActivityLifecycleCallbacks(lifecycleCallback);

        // Both flags follow ApplicationInfo.FLAG_DEBUGGABLE: a debuggable build sets both to true,
        // any other build sets both to false.
        boolean isDebug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Dev2App.setLoggable(isDebug);
        Dev2App.setDebuggable(isDebug);
        // If an Embrace is already installed, this embrace is ignored, but app and the flags above
        // were still refreshed.
        Platform.init(embrace);
    }

    // Reverses the per-position XOR string encoding.
    private static String decryptAppString(String input) {
        StringBuilder output = new StringBuilder();
        char[] inChars = input.toCharArray();

        for (int i = 0; i < inChars.length; i++) {
            switch (i % 4) {
                case 0:
                    output.append((char)(inChars[i] ^ 0x3011e));
                    break;
                case 1:
                    output.append((char)(inChars[i] ^ 0x56da1785));
                    break;
                case 2:
                    output.append((char)(inChars[i] ^ 0x158e5609));
                    break;
                default:
                    output.append((char)(~inChars[i]));
            }
        }

        return output.toString();
    }

    static class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        /**
         * Maps a callback name to its reflected ActivityEnhancePlugin method.
         */
        private final Map<String, Method> methods = new ArrayMap<>();

        /**
         * Because T erases to Activity, the methods are looked up with Activity parameters: one
         * method also takes a Bundle and five take only the activity. Any lookup failure is
         * swallowed, which leaves the map with whatever entries were added before it.
         */
        ActivityLifecycleCallback() {
            try {
                methods.put(decryptCallbackString("").intern(), ActivityEnhancePlugin.class.getMethod(decryptCallbackString("").intern(), Activity.class, Bundle.class));
                String[] names = new String[]{decryptCallbackString("").intern(), decryptCallbackString("").intern(), decryptCallbackString("").intern(), decryptCallbackString("").intern(), decryptCallbackString("").intern()};
                for (String name : names) {
                    methods.put(name, ActivityEnhancePlugin.class.getMethod(name, Activity.class));
                }
                for (Method method : methods.values()) {
                    method.setAccessible(true);
                }
            } catch (Exception ignore) {
            }
        }

        private void dispatch(String methodName, Object... args) {
            // args[0] must be the activity, so an empty call has nothing to match against.
            if (args.length < 1) {
                return;
            }
            Method method = methods.get(methodName);
            // A name missing from the map silently dispatches nothing.
            if (method != null) {
                // Platform.get() throws when no Embrace is installed, for example after
                // Platform.destroy.
                for (EnhancePlugin plugin : Platform.get().plugins()) {
                    if (plugin instanceof ActivityEnhancePlugin<?>) {
                        ActivityEnhancePlugin<?> enhancePlugin = (ActivityEnhancePlugin<?>) plugin;
                        Activity activity = enhancePlugin.getActivity();
                        // Compares by reference, so only a plugin bound to this exact activity
                        // object gets the call.
                        if (args[0] == activity) {
                            try {
                                // args is passed as the full argument array, so its length must
                                // match the method: two for the create callback, one for the
                                // others. An exception from one plugin is swallowed and the loop
                                // goes on to the rest.
                                method.invoke(plugin, args);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Passes the Bundle as a second argument to match the two-parameter create method.
            dispatch(decryptCallbackString("").intern(), activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            dispatch(decryptCallbackString("").intern(), activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            dispatch(decryptCallbackString("").intern(), activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            dispatch(decryptCallbackString("").intern(), activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            dispatch(decryptCallbackString("").intern(), activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            dispatch(decryptCallbackString("").intern(), activity);
        }

        // Reverses the per-position XOR string encoding.
        private static String decryptCallbackString(String input) {
            StringBuilder output = new StringBuilder();
            char[] inChars = input.toCharArray();

            // Uses an XOR key chosen by index mod 4 and inverts every fourth char; the char cast
            // keeps the low 16 bits of each key.
            for (int i = 0; i < inChars.length; i++) {
                switch (i % 4) {
                    case 0:
                        output.append((char)(inChars[i] ^ 0x37486));
                        break;
                    case 1:
                        output.append((char)(inChars[i] ^ 0x582c3be3));
                        break;
                    case 2:
                        output.append((char)(inChars[i] ^ 0x51269e73));
                        break;
                    default:
                        output.append((char)(~inChars[i]));
                }
            }

            return output.toString();
        }
    }
}
