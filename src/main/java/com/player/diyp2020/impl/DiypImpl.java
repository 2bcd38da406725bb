/*
 * Builds the player's settings menu as a list of MediaGroup categories and passes menu drawing and
 * clicks on to every installed SettingsPlugin. onMenuCreate first adds the built-in groups through
 * onMenuInit, then appends groups that plugins contribute, then lets each plugin rewrite any
 * group's items. Channel-icon and telecast updates look up one plugin by name through Platform and
 * call a method on it by name, passing the activity or the channel row. If that plugin is not
 * installed, the update does nothing.
 */
package com.player.diyp2020.impl;

import b.l.c.s;

import app.channel.model.ChannelGroup;
import app.channel.model.ChannelList;
import app.player.controls.ChannelAdapter;
import app.player.controls.MediaGroup;
import app.player.controls.PlayerMenu;

import com.elrevik.dev2.Platform;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.adapter.ViewHolder;
import com.elrevik.diypi.plugin.internal.SettingsPlugin;
import com.elrevik.diypi.settings.SettingOption;
import com.player.activity.PlayerActivity;
import com.player.diyp2020.Diyp;
import com.player.diyp2020.OkDiyp;

import java.util.ArrayList;
import java.util.Arrays;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class DiypImpl extends Diyp {
    @Override
    public void displayMenu(ChannelAdapter adapter, ChannelAdapter.ChannelHolder holder, int position) {
        // Builds a SettingOption from the adapter's group name and items, so every SettingsPlugin
        // draws the row at this position from the same data.
        SettingOption option = new SettingOption(adapter.group.name);
        option.addItems(adapter.group.items);
        // The channel holder is converted into the plugin-side ViewHolder before any plugin sees
        // it.
        ViewHolder viewHolder = MenuItemViewHolder.get(holder);
        EnhancePlugin[] plugins = Platform.get().plugins();
        // Plugins that are not SettingsPlugin are skipped, and several settings plugins may all
        // draw into the same holder.
        for (EnhancePlugin plugin : plugins) {
            if (plugin instanceof SettingsPlugin)
                ((SettingsPlugin) plugin).displaySetting(viewHolder, option, position);
        }
    }

    @Override
    public void onMenuChildClicked(PlayerMenu menu) {
        // The static PlayerMenu.selectedCategory picks the clicked group, so it must be a valid
        // index into menu.categories or get throws.
        MediaGroup group = menu.categories.get(PlayerMenu.selectedCategory);
        SettingOption option = new SettingOption(group.name);
        option.addItems(group.items);
        EnhancePlugin[] plugins = Platform.get().plugins();
        for (EnhancePlugin plugin : plugins) {
            if (plugin instanceof SettingsPlugin)
                ((SettingsPlugin) plugin).onSettingClicked(option, PlayerMenu.selectedChannel);
        }
    }

    @Override
    public void onMenuCreate(ArrayList<MediaGroup> categories) {
        // Built-in groups are added first, so the plugin groups appended below always follow them
        // in menu order.
        onMenuInit(categories);

        // Only non-null results of newSetting are kept; a plugin that returns null adds no group.
        ArrayList<SettingOption> settings = new ArrayList<>();
        EnhancePlugin[] plugins = Platform.get().plugins();
        for (EnhancePlugin plugin : plugins) {
            if (plugin instanceof SettingsPlugin) {
                SettingOption setting = ((SettingsPlugin) plugin).newSetting();
                if (setting != null)
                    settings.add(setting);
            }
        }

        // Each contributed setting becomes a new MediaGroup with a copy of its items, added at the
        // end of categories.
        for (SettingOption setting : settings) {
            MediaGroup group = new MediaGroup();
            group.name = setting.name;
            group.items.addAll(setting.getItems());
            categories.add(group);
        }

        // This loop runs over every category, including the plugin groups just appended. Each
        // plugin reports whether it changed the option. Compound |= always evaluates its right
        // side, so every plugin still runs after one returns true; for example, results false,
        // true, false leave updated true.
        for (MediaGroup group : categories) {
            ArrayList<String> options = group.items;
            SettingOption option = new SettingOption(group.name);
            option.addItems(options);
            boolean updated = false;
            for (EnhancePlugin plugin : plugins) {
                if (plugin instanceof SettingsPlugin)
                    updated |= ((SettingsPlugin) plugin).updateSetting(option);
            }

            // The group's own list is cleared and refilled in place rather than replaced, so
            // anything already holding group.items sees the new entries.
            if (updated) {
                options.clear();
                options.addAll(option.getItems());
            }
        }
    }

    /**
     * Appends the built-in groups in a fixed order. group0 gets a name but no items, group2 four
     * items, group3 five and group4 six.
     */
    protected void onMenuInit(ArrayList<MediaGroup> categories) {

        MediaGroup group0 = new MediaGroup();
        group0.name = decodeSettingText("").intern();

        categories.add(group0);


        MediaGroup group2 = new MediaGroup();
        group2.name = decodeSettingText("").intern();
        group2.items.addAll(Arrays.asList(decodeSettingText("").intern(),
                decodeSettingText("").intern(),
                decodeSettingText("").intern(),
                decodeSettingText("").intern()));
        categories.add(group2);

        MediaGroup group3 = new MediaGroup();
        group3.name = decodeSettingText("").intern();
        group3.items.add(decodeSettingText("").intern());
        group3.items.add(decodeSettingText("").intern());
        group3.items.add(decodeSettingText("").intern());
        group3.items.add(decodeSettingText("").intern());
        group3.items.add(decodeSettingText("").intern());
        categories.add(group3);

        MediaGroup group4 = new MediaGroup();
        group4.name = decodeSettingText("").intern();
        group4.items.add(decodeSettingText("").intern());
        group4.items.add(decodeSettingText("").intern());
        group4.items.add(decodeSettingText("").intern());
        group4.items.add(decodeSettingText("").intern());
        group4.items.add(decodeSettingText("").intern());
        group4.items.add(decodeSettingText("").intern());
        categories.add(group4);

        // With no channel directories, the directory group is left out and a boolean preference is
        // written as false; commit saves it synchronously. Otherwise group5 holds one fixed entry
        // followed by every entry of ChannelList.dirs.
        if (ChannelList.dirs.isEmpty()) {
            MySettings.get().ed.putBoolean(decodeSettingText("").intern(), false).commit();
        } else {
            MediaGroup group5 = new MediaGroup();
            group5.name = decodeSettingText("").intern();
            group5.items.add(decodeSettingText("").intern());
            group5.items.addAll(ChannelList.dirs);
            categories.add(group5);
        }

        // group6 and group6b each hold six fixed entries.
        MediaGroup group6 = new MediaGroup();
        group6.name = decodeSettingText("").intern();
        group6.items.add(decodeSettingText("").intern());
        group6.items.add(decodeSettingText("").intern());
        group6.items.add(decodeSettingText("").intern());
        group6.items.add(decodeSettingText("").intern());
        group6.items.add(decodeSettingText("").intern());
        group6.items.add(decodeSettingText("").intern());
        categories.add(group6);

        MediaGroup group6b = new MediaGroup();
        group6b.name = decodeSettingText("").intern();
        group6b.items.add(decodeSettingText("").intern());
        group6b.items.add(decodeSettingText("").intern());
        group6b.items.add(decodeSettingText("").intern());
        group6b.items.add(decodeSettingText("").intern());
        group6b.items.add(decodeSettingText("").intern());
        group6b.items.add(decodeSettingText("").intern());
        categories.add(group6b);


        // group7 and group8 each hold nine fixed entries and close the built-in list.
        MediaGroup group7 = new MediaGroup();
        group7.name = decodeSettingText("").intern();
        group7.items.add(decodeSettingText("").intern());
        group7.items.add(decodeSettingText("").intern());
        group7.items.add(decodeSettingText("").intern());
        group7.items.add(decodeSettingText("").intern());
        group7.items.add(decodeSettingText("").intern());
        group7.items.add(decodeSettingText("").intern());
        group7.items.add(decodeSettingText("").intern());
        group7.items.add(decodeSettingText("").intern());
        group7.items.add(decodeSettingText("").intern());
        categories.add(group7);


        MediaGroup group8 = new MediaGroup();
        group8.name = decodeSettingText("").intern();
        group8.items.add(decodeSettingText("").intern());
        group8.items.add(decodeSettingText("").intern());
        group8.items.add(decodeSettingText("").intern());
        group8.items.add(decodeSettingText("").intern());
        group8.items.add(decodeSettingText("").intern());
        group8.items.add(decodeSettingText("").intern());
        group8.items.add(decodeSettingText("").intern());
        group8.items.add(decodeSettingText("").intern());
        group8.items.add(decodeSettingText("").intern());
        categories.add(group8);

    }

    @Override
    public void setTelevisionInfo(PlayerActivity activity) {
        // Looks up a plugin by its decoded name. The method name passed to invoke comes from
        // OkDiyp.genSpecialMethod joining two decoded parts, with the PlayerActivity as the only
        // argument.
        EnhancePlugin plugin = Platform.obtain(decodeSettingText("").intern());
        if (null != plugin)
            plugin.invoke(null, OkDiyp.genSpecialMethod(decodeSettingText("").intern(),
                    decodeSettingText("").intern()), activity);
    }

    @Override
    public void updateTelecast(ChannelGroup channel, s.z holder, int position) {
        // Uses the same lookup and invoke pattern, passing the channel, the row holder and its
        // position in that order.
        EnhancePlugin plugin = Platform.obtain(decodeSettingText("").intern());
        if (null != plugin)
            plugin.invoke(null, OkDiyp.genSpecialMethod(decodeSettingText("").intern(),
                    decodeSettingText("").intern()), channel, holder, position);
    }

    // Decodes an encoded string literal by XOR-ing each char with a key chosen by its position.
    private static String decodeSettingText(String paramText) {
        // Casting to char keeps only the low 16 bits of each key, so the keys in effect are 0x9944
        // for index 0, 0xee24 for index 1 and 0xe5a9 for index 2. Index 3 is complemented. Input
        // and output have the same length, so empty input gives an empty string. Callers intern
        // the result so equal decoded names share one instance.
        StringBuilder nowText = new StringBuilder();
        char[] chars = paramText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            switch (i % 4) {
                case 0:
                    c = (char) (c ^ 0x39944);
                    break;
                case 1:
                    c = (char) (c ^ 0x5839ee24);
                    break;
                case 2:
                    c = (char) (c ^ 0xdb39e5a9);
                    break;
                default:
                    c = (char) (~c);
                    break;
            }
            nowText.append(c);
        }
        return nowText.toString();
    }

    @Override
    public IMediaPlayer createPlayer(int type) {
        return null;
    }

}
