/*
 * Keeps a registry of named plugins in two collections: a name-keyed map for lookup and a list, in
 * registration order, that backs plugins(). register replaces any plugin already under a name,
 * destroying the old one first, and a null plugin only removes the entry. onDestroyed destroys
 * every mapped plugin and empties both collections. Neither collection is synchronized.
 */
package com.elrevik.dev2;

import android.util.ArrayMap;

import com.elrevik.dev2.plugin.EnhancePlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class Embrace implements IEmbrace {
    private final Map<String, EnhancePlugin> plugins = new ArrayMap<>();
    /**
     * Holds the same plugin objects as the map, in the order they were registered.
     */
    private final List<EnhancePlugin> pluginList = new ArrayList<>();

    /**
     * 获取一个插件对象
     */
    @Nullable
    @Override
    public EnhancePlugin obtain(String name) {
        return plugins.get(name);
    }

    /**
     * 销毁此对象所有资源
     */
    @Override
    public void onDestroyed() {
        // Plugins are destroyed before the collections are cleared, so each one gets destroy()
        // exactly once here.
        for (EnhancePlugin value : plugins.values()) {
            value.destroy();
        }
        plugins.clear();
        pluginList.clear();
    }

    @Override
    public EnhancePlugin[] plugins() {
        // Returns a new array, so a caller iterating it is not affected by later register calls.
        return pluginList.toArray(new EnhancePlugin[0]);
    }

    /**
     * 注册一个插件
     */
    @Override
    public int register(String name, @Nullable EnhancePlugin plugin) {
        EnhancePlugin previous = plugins.get(name);
        // The old plugin is destroyed before its replacement is stored; List.remove drops only the
        // first equal element.
        if (previous != null) {
            previous.destroy();
            pluginList.remove(previous);
        }
        if (plugin == null) {
            plugins.remove(name);
        } else {
            plugins.put(name, plugin);
            pluginList.add(plugin);
        }
        // Example: register("a", p) returns REGISTER_SUCCESS, a second register("a", q) returns
        // REGISTER_UPDATE, and register("a", null) after that also returns REGISTER_UPDATE because
        // it removed q.
        return previous == null ? REGISTER_SUCCESS : REGISTER_UPDATE;
    }

    @Override
    public void onAppInit() {
    }

    // Reverses the per-position XOR string encoding.
    private static String decryptEmbraceString(String input) {
        StringBuilder output = new StringBuilder();
        char[] inChars = input.toCharArray();

        // Each char is XORed with a key picked by its index mod 4, and every fourth char is
        // bit-inverted; the char cast keeps only the low 16 bits of each int key.
        for (int i = 0; i < inChars.length; i++) {
            switch (i % 4) {
                case 0:
                    output.append((char)(inChars[i] ^ 0x401cb));
                    break;
                case 1:
                    output.append((char)(inChars[i] ^ 0x5862cf8b));
                    break;
                case 2:
                    output.append((char)(inChars[i] ^ 0x50dba963));
                    break;
                default:
                    output.append((char)(~inChars[i]));
            }
        }

        return output.toString();
    }
}
