/*
 * Adapts a channel menu row to the plugin ViewHolder interface, exposing only its title TextView.
 * get wraps a row once and stores the wrapper as a tag on the title, so later binds of the same
 * row return the same wrapper. Lookups by attribute name or id match only the title and otherwise
 * return null.
 */
package com.player.diyp2020.impl;

import android.view.View;
import android.widget.TextView;

import app.player.controls.ChannelAdapter;

import com.elrevik.diypi.adapter.ViewHolder;
import com.player.diyp2020.R;

class MenuItemViewHolder implements ViewHolder {
    private final ChannelAdapter.ChannelHolder viewHolder;

    MenuItemViewHolder(ChannelAdapter.ChannelHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    static ViewHolder get(ChannelAdapter.ChannelHolder holder) {
        // Tagged on the title view, so the wrapper lives and is recycled with the row.
        Object tag = holder.title.getTag(R.id.id00d7);
        if (tag instanceof ViewHolder)
            return (ViewHolder) tag;
        MenuItemViewHolder viewHolder = new MenuItemViewHolder(holder);
        holder.title.setTag(R.id.id00d7, viewHolder);
        return viewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V extends View> V findViewByAttr(String name) {
        // Matches only the string decodeAttrName returns; any other name gives null.
        if (decodeAttrName("").intern().equals(name)) {
            return (V) viewHolder.title;
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        TextView textView = viewHolder.title;
        // Only the title is checked; any other id gives null, even for views in the same row.
        if (textView.getId() == id)
            return (V) textView;
        return null;
    }

    @Override
    public TextView getItemView() {
        return viewHolder.title;
    }

    // Decodes an encoded string literal by XOR-ing each char with a key chosen by its position.
    private static String decodeAttrName(String paramText) {
        StringBuilder nowText = new StringBuilder();
        char[] chars = paramText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            // The position modulo 4 picks the operation, repeating every four chars.
            switch (i % 4) {
                case 0:
                    // The int key is XORed with the char and the cast keeps only the low 16 bits.
                    c = (char) (c ^ 0x355f7);
                    break;
                case 1:
                    c = (char) (c ^ 0x581f1461);
                    break;
                case 2:
                    c = (char) (c ^ 0x1f549b27);
                    break;
                default:
                    // The fourth position of each cycle is bitwise complemented instead of XORed.
                    c = (char) (~c);
                    break;
            }
            nowText.append(c);
        }
        return nowText.toString();
    }
}
