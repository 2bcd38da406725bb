/*
 * Lets plug-ins find a list row's views by attribute name or by id.
 */
package com.elrevik.diypi.adapter;

import android.view.View;

/**
 * 列表项视图，供插件找到其中的视图
 */
public interface ViewHolder {
    <V extends View> V findViewByAttr(String name);

    <V extends View> V findViewById(int id);

    View getItemView();
}
