package com.elrevik.diypi.plugin.internal;

import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.adapter.ViewHolder;
import com.elrevik.diypi.settings.SettingOption;

/**
 * 在播放器设置菜单中加入设置项的插件
 */
public interface SettingsPlugin extends EnhancePlugin {
    /**
     * 显示一个设置项
     *
     * @param holder       设置项的视图
     * @param option       设置项所在的分组
     * @param indexInGroup 设置项在分组中的位置
     */
    void displaySetting(ViewHolder holder, SettingOption option, int indexInGroup);

    /**
     * 设置项被点击
     *
     * @return 是否已处理
     */
    boolean onSettingClicked(SettingOption option, int indexInGroup);

    /**
     * 新的设置分组
     *
     * @return 设置分组，没有时为null
     */
    SettingOption newSetting();

    /**
     * 更新一个设置分组
     *
     * @return 分组的设置项是否被改变
     */
    boolean updateSetting(SettingOption option);
}
