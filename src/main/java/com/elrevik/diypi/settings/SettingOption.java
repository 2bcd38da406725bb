/*
 * A named settings group holding an ordered, growable list of item names.
 */
package com.elrevik.diypi.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 设置菜单中的一个分组：分组名和它的设置项
 */
public class SettingOption {
    public final String name;
    private final List<String> items = new ArrayList<>();

    public SettingOption(String name) {
        this.name = name;
    }

    public void addItem(String item) {
        items.add(item);
    }

    public void addItems(Collection<String> items) {
        this.items.addAll(items);
    }

    public List<String> getItems() {
        // The list itself is returned, so callers' changes alter this group.
        return items;
    }

    /**
     * @return 第 index 个设置项的名字，没有时为null
     */
    public String getChildName(int index) {
        // Out of range gives null, e.g. with 3 items, index 3 or -1 returns null.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
