/*
 * Base class for plugins that hold a host object and a config map. Dev2App calls init() at app
 * start, which forwards the Application to onAppInit; init(T) later binds the host and destroy()
 * drops it. Subclasses answer calls through invoke(String, Object...), which the EnhancePlugin
 * entry point reaches after discarding the instance argument.
 */
package com.elrevik.diypi.plugin.internal;

import android.app.Application;

import b.b.k.k;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.dev2.plugin.EnhancePlugin;

import java.util.Collections;
import java.util.Map;

/**
 * 插件基类：配置、宿主和应用初始化
 *
 * @param <T> 宿主类型
 */
public abstract class BaseEnhancePlugin<T> implements EnhancePlugin {
    /**
     * Never null: setConfigs swaps null for an empty map.
     */
    private Map<String, ?> configs = Collections.emptyMap();
    private Class<T> hostClass;
    private T host;

    /**
     * 插件名
     */
    public abstract String pluginName();

    @Override
    public void destroy() {
        this.host = null;
    }

    /**
     * 应用启动时调用（{@link com.player.diyp2020.Diyp#init}）
     */
    @Override
    public void init() {
        onAppInit(Dev2App.app());
    }

    /**
     * 绑定宿主
     */
    public void init(T host) {
        // With hostClass set, Class.cast throws ClassCastException for a host of the wrong type;
        // null still passes.
        this.host = hostClass == null ? host : hostClass.cast(host);
    }

    public void onAppInit(Application app) {
    }

    public T getHost() {
        return host;
    }

    public void setHostClass(Class<T> hostClass) {
        this.hostClass = hostClass;
    }

    public Map<String, ?> getConfigs() {
        return configs;
    }

    public void setConfigs(Map<String, ?> configs) {
        this.configs = configs == null ? Collections.<String, Object>emptyMap() : configs;
    }

    /**
     * 此插件在 {@link com.elrevik.diypi.storage.Storage} 中的键
     */
    protected String storageKey(String name) {
        // For example, pluginName "epg" and name "url" give "epg.url".
        return pluginName() + '.' + name;
    }

    /**
     * 显示一条提示
     */
    protected void toast(String message) {
        k.i.b(message);
    }

    @Override
    public Object invoke(Object instance, String method, Object... parameters) {
        // The instance argument is ignored.
        return invoke(method, parameters);
    }

    /**
     * 调用插件的一个方法
     *
     * @return 结果，未处理时为null
     */
    public Object invoke(String method, Object... parameters) {
        // Default for calls no subclass handles.
        return null;
    }
}
