/*
 * Static typed getters and setters over one private SharedPreferences file named "plugin_storage".
 * Each call fetches the file from the Dev2App application. Keys are often built with a plugin's
 * storageKey.
 */
package com.elrevik.diypi.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrevik.dev2.droid.Dev2App;

/**
 * 插件的键值存储（SharedPreferences）
 */
public class Storage {
    private static SharedPreferences preferences() {
        // Android caches SharedPreferences by name, so repeated calls reach the same instance.
        return Dev2App.app().getSharedPreferences("plugin_storage", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background; each put commits a
        // separate edit.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
