/*
 * Singleton for the EPG URL list and the external folder path. Added URLs are kept without
 * duplicates and merged after the one from MySettings on each read.
 */
package com.elrevik.diypi.settings;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import b.b.k.k;
import setting.MySettings;

/**
 * 插件使用的设置：EPG 地址和外部文件夹
 */
public class Settings {
    private static final Settings instance = new Settings();
    /**
     * Copy-on-write, so getEpgUrl can iterate while other threads add.
     */
    private final List<String> epgUrls = new CopyOnWriteArrayList<>();

    private Settings() {
    }

    public static Settings get() {
        return instance;
    }

    /**
     * 加入一个 EPG 地址（如定制频道中带的）
     */
    public void addEpgUrl(String url) {
        if (!epgUrls.contains(url)) {
            epgUrls.add(url);
        }
    }

    /**
     * @return 所有 EPG 地址：设置中的地址在前，加入的地址在后
     */
    public List<String> getEpgUrl() {
        // A new list each call: with setting "a" and added ["b", "a"], the result is ["a", "b"].
        List<String> urls = new ArrayList<>();
        String url = MySettings.get().getEpgUrl();
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
        }
        for (String added : epgUrls) {
            if (!urls.contains(added)) {
                urls.add(added);
            }
        }
        return urls;
    }

    /**
     * @return 外部存储中本应用的文件夹
     */
    public String getExternalDir() {
        // The child name comes from k.i.b().
        return new File(Environment.getExternalStorageDirectory(), k.i.b()).getPath();
    }
}
