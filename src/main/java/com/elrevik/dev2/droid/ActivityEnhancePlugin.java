/*
 * Defines a plugin bound to one activity, with one callback for each lifecycle stage, each taking
 * that activity. The dispatcher in Dev2App calls these by reflection only on plugins whose
 * getActivity returns the same activity object.
 */
package com.elrevik.dev2.droid;

import android.app.Activity;
import android.os.Bundle;

import com.elrevik.dev2.plugin.EnhancePlugin;

public interface ActivityEnhancePlugin<T extends Activity> extends EnhancePlugin {
    /**
     * Each value equals the name of a callback method declared below.
     */
    String CREATE = "onCreated";
    String DESTROY = "onDestroyed";
    String PAUSE = "onPaused";
    String RESUME = "onResumed";
    String START = "onStarted";
    String STOP = "onStopped";

    /**
     * The returned activity must be the identical object the framework reports, because dispatch
     * matches by reference.
     */
    T getActivity();

    void setActivity(T activity);

    void onCreated(T activity, Bundle savedInstanceState);

    void onStarted(T activity);

    void onStopped(T activity);

    void onPaused(T activity);

    void onResumed(T activity);

    void onDestroyed(T activity);

    // Reverses the per-position XOR string encoding.
    private static String decryptActivityPluginString(String input) {
        StringBuilder output = new StringBuilder();
        char[] inChars = input.toCharArray();

        // Chooses an XOR key by index mod 4 and inverts every fourth char; only the low 16 bits of
        // each key are used.
        for (int i = 0; i < inChars.length; i++) {
            switch (i % 4) {
                case 0:
                    output.append((char)(inChars[i] ^ 0x1fc7f));
                    break;
                case 1:
                    output.append((char)(inChars[i] ^ 0x5682b5c1));
                    break;
                case 2:
                    output.append((char)(inChars[i] ^ 0xdd1e9eb9));
                    break;
                default:
                    output.append((char)(~inChars[i]));
            }
        }

        return output.toString();
    }
}
