/*
 * Ties a settings plugin's host to the PlayerActivity lifecycle. onCreated binds the activity as
 * host through init, so any host class set with setHostClass also checks it, and onDestroyed
 * clears it. getActivity reads the host back. The other lifecycle and settings methods are empty
 * or return "not handled" defaults for subclasses to override.
 */
package com.elrevik.diypi.plugin.internal;

import android.os.Bundle;

import com.elrevik.dev2.droid.ActivityEnhancePlugin;
import com.elrevik.diypi.adapter.ViewHolder;
import com.elrevik.diypi.settings.SettingOption;
import com.player.activity.PlayerActivity;

/**
 * 以播放器界面为宿主、带设置项的插件
 * <p>
 * onCreated 由 {@link com.player.diyp2020.Diyp#onPlayerActivityCreate} 调用，其后的生命周期由
 * {@link com.elrevik.dev2.droid.Dev2App} 按 {@link #getActivity()} 分发。
 */
public abstract class BasePlayerActivitySettingsPlugin extends BaseEnhancePlugin<PlayerActivity>
        implements ActivityEnhancePlugin<PlayerActivity>, SettingsPlugin {

    @Override
    public PlayerActivity getActivity() {
        return getHost();
    }

    @Override
    public void setActivity(PlayerActivity activity) {
        // Routed through init so the hostClass cast applies here too.
        init(activity);
    }

    @Override
    public void onCreated(PlayerActivity activity, Bundle savedInstanceState) {
        setActivity(activity);
    }

    @Override
    public void onStarted(PlayerActivity activity) {
    }

    @Override
    public void onResumed(PlayerActivity activity) {
    }

    @Override
    public void onPaused(PlayerActivity activity) {
    }

    @Override
    public void onStopped(PlayerActivity activity) {
    }

    @Override
    public void onDestroyed(PlayerActivity activity) {
        // After this, getActivity returns null until the next onCreated.
        setActivity(null);
    }

    @Override
    public void displaySetting(ViewHolder holder, SettingOption option, int indexInGroup) {
    }

    @Override
    public boolean onSettingClicked(SettingOption option, int indexInGroup) {
        return false;
    }

    @Override
    public SettingOption newSetting() {
        // null means this plugin adds no group of its own.
        return null;
    }

    @Override
    public boolean updateSetting(SettingOption option) {
        // false: the group's items are left unchanged.
        return false;
    }
}
