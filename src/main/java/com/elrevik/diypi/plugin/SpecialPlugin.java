/*
 * Acts as a composite plugin: builds a list of child plugins from its configuration and forwards
 * invoke, setting creation, setting clicks and lifecycle calls to them in list order. setConfigs
 * must run first, because it alone fills the child list; each child is either a
 * SpecialTelecastDownload or a SpecialBenchMark subclass named in the config and created by
 * reflection. invoke returns the first non-null child answer, and setting clicks are routed by
 * using the click index as a position in the child list.
 */
package com.elrevik.diypi.plugin;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.diypi.settings.SettingOption;
import com.player.activity.PlayerActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpecialPlugin extends AbsSpecialPlugin{
    public static final String PLUGIN_NAME = "";

    public static final String CONFIG_SPECIAL_ITEMS = "";

    /**
     * Configured item names after removing empty and duplicate entries; names that produce no
     * child still stay here.
     */
    private final List<String> specialItems = new ArrayList<>();
    /**
     * Child plugins in the order their items appear in the config.
     */
    private final List<AbsSpecialPlugin> specials = new ArrayList<>();

    /**
     * The first child that returns non-null wins; only when all return null does the parent handle
     * the call.
     */
    @Override
    public Object invoke(String method, Object... params) {
        for (AbsSpecialPlugin special : specials) {
            Object result = special.invoke(method, params);
            if(result != null){
                return result;
            }
        }
        return super.invoke(method, params);
    }

    @Override
    public SettingOption newSetting() {
        // Only the item list is checked, so an option may still be created when no child was
        // built.
        if(specialItems.isEmpty()){
            return super.newSetting();
        }
        SettingOption settingOption = new SettingOption(decryptString("").intern());

        // Each child adds its own items to the one shared option, in child order.
        for (AbsSpecialPlugin special : specials) {
            special.updateSetting(settingOption);
        }

        return settingOption;
    }

    @Override
    public void onAppInit(Application application) {
        super.onAppInit(application);

        for (AbsSpecialPlugin special : specials) {
            special.onAppInit(application);
        }
    }

    @Override
    public boolean onSettingClicked(SettingOption settingOption, int which) {
        // which indexes the child list, so a click reaches the right child only if each child
        // added exactly one item in order; larger indexes go to the parent.
        if(isNotSpecial(settingOption) || which>= specials.size()){
            return super.onSettingClicked(settingOption, which);
        }
        if (which == -1) {
            return false;
        }
        return specials.get(which).onSettingClicked(settingOption, which);
    }

    @Override
    protected String prefixMethod() {
        // Throws on every call, so no path that needs a method prefix may reach this class.
        throw new IllegalArgumentException();
    }

    /**
     * Builds the child list from the configured item names; each child then gets the nested config
     * map stored under its item name.
     */
    @Override
    public void setConfigs(Map<String, ?> configs) {
        super.setConfigs(configs);
        if(configs == null){
            return;
        }

        Object value = configs.get(decryptString("").intern());
        if(value instanceof List){
            List<String> items = (List<String>)value;
            // Items are appended, so calling setConfigs again re-walks old items too, and dedup
            // removes the repeated copies.
            specialItems.addAll(items);
            Set<String> unique = new HashSet<>();
            for (Iterator<String> it = specialItems.iterator(); it.hasNext();) {
                String item = it.next();
                // Set.add returns false for a name already seen, so only the first copy of each
                // name survives.
                if(TextUtils.isEmpty(item) || !unique.add(item)){
                    it.remove();
                    continue;
                }
                AbsSpecialPlugin special = null;
                // One fixed item name creates the telecast-download child; any name other than it
                // or the bench-mark name is skipped.
                if (item.equals(decryptString("").intern())) {
                    special = new SpecialTelecastDownload();
                } else {
                    String benchMarkKey = decryptString("").intern();
                    if (!item.equals(benchMarkKey)) {
                        continue;
                    }
                    // The bench-mark entry must be a Map whose class value is either a Class or a
                    // class-name String.
                    Object benchMarkValue = getConfigs().get(benchMarkKey);
                    if(benchMarkValue instanceof Map){
                        benchMarkValue = ((Map<?, ?>) benchMarkValue).get(decryptString("").intern());
                        if(benchMarkValue!=null){
                            try {
                                Class<?> cls;
                                if(benchMarkValue instanceof Class){
                                    cls = (Class<?>) benchMarkValue;
                                } else if(benchMarkValue instanceof String){
                                    cls = Class.forName((String)benchMarkValue);
                                } else {
                                    continue;
                                }
                                // Only subclasses of SpecialBenchMark are created; any other class
                                // leaves special null, and reflection errors are logged and
                                // skipped.
                                if(SpecialBenchMark.class.isAssignableFrom(cls)){
                                    special = (SpecialBenchMark)cls.newInstance();
                                }
                            } catch (Exception e){
                                if (Dev2App.isLoggable()){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                if(special==null){
                    continue;
                }
                specials.add(special);
                // value is reused here for the child's own config; a non-Map entry leaves the
                // child unconfigured.
                value = getConfigs().get(item);
                if(value instanceof Map){
                    //noinspection unchecked
                    special.setConfigs((Map<String, ?>) value);
                }
            }
        }
    }

    @Override
    public void onCreated(PlayerActivity activity, Bundle savedInstanceState) {
        super.onCreated(activity, savedInstanceState);
        for (AbsSpecialPlugin special : specials) {
            special.onCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onDestroyed(PlayerActivity activity) {
        super.onDestroyed(activity);
        for (AbsSpecialPlugin special : specials) {
            special.onDestroyed(activity);
        }
    }

    /**
     * Same position-by-modulo-4 character transform as in SpecialBenchMark, but with its own fixed
     * XOR values.
     */
    private static String decryptString(String dataString) {
        StringBuilder stringBuild = new StringBuilder();
        char[] dataChars = dataString.toCharArray();
        for (int i = 0; i < dataChars.length; i++) {
            switch (i % 4) {
                case 0:
                    stringBuild.append((char) (dataChars[i] ^ 0x4243c));
                    break;
                case 1:
                    stringBuild.append((char) (dataChars[i] ^ 0x58706b66));
                    break;
                case 2:
                    stringBuild.append((char) (dataChars[i] ^ 0x83ffd921));
                    break;
                default:
                    stringBuild.append((char) (~dataChars[i]));
                    break;
            }
        }
        return stringBuild.toString();
    }

    @Override
    public String pluginName() {
        return decryptString("").intern();
    }
}
