/*
 * Builds this distribution's plugin registry and its Diyp implementation. makeEmbrace registers
 * three plugins, each under its own pluginName(). The special plugin is first given a config map
 * listing its sub-items and a nested map for the benchmark item.
 */
package com.player.diyp2020.absent;

import com.elrevik.dev2.Embrace;
import com.elrevik.dev2.droid.AndroidEmbrace;
import com.elrevik.diypi.plugin.EpgLoadPlugin;
import com.elrevik.diypi.plugin.NetStatusPlugin;
import com.elrevik.diypi.plugin.SpecialBenchMark;
import com.elrevik.diypi.plugin.SpecialPlugin;
import com.elrevik.diypi.plugin.SpecialTelecastDownload;
import com.player.diyp2020.Diyp;
import com.player.diyp2020.impl.DiypImpl;
import com.player.diyp2020.plugin.BenchMarkPlugin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 此发行版的插件和 {@link Diyp} 实现
 */
public class Dist {
    private Dist() {
    }

    /**
     * 注册插件：EPG 加载、网络监测、定制（定制频道下载和台标）
     */
    public static Embrace makeEmbrace() {
        Embrace embrace = new AndroidEmbrace();

        EpgLoadPlugin epg = new EpgLoadPlugin();
        embrace.register(epg.pluginName(), epg);

        NetStatusPlugin netStatus = new NetStatusPlugin();
        embrace.register(netStatus.pluginName(), netStatus);

        // Nested config for the benchmark item, naming its implementation class by string.
        Map<String, Object> benchMarkConfigs = new HashMap<>();
        benchMarkConfigs.put(SpecialBenchMark.PLUGIN_IMPL_CLASS, BenchMarkPlugin.class.getName());
        Map<String, Object> specialConfigs = new HashMap<>();
        // The order of this list is the order the sub-item names are stored in.
        specialConfigs.put(SpecialPlugin.CONFIG_SPECIAL_ITEMS,
                Arrays.asList(SpecialTelecastDownload.PLUGIN_NAME, SpecialBenchMark.PLUGIN_NAME));
        // Keyed by the same name as in the list, so the special plugin can find the item's config.
        specialConfigs.put(SpecialBenchMark.PLUGIN_NAME, benchMarkConfigs);
        SpecialPlugin special = new SpecialPlugin();
        // Set before register so the configs are in place once the plugin is registered.
        special.setConfigs(specialConfigs);
        embrace.register(special.pluginName(), special);

        return embrace;
    }

    public static Diyp makeDiyp() {
        return new DiypImpl();
    }
}
