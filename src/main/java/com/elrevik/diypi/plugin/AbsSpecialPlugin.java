/*
 * Base for player-activity settings plugins that keeps the Application as a Context and builds
 * prefixed method names from a subclass-supplied prefix.
 */
package com.elrevik.diypi.plugin;

import android.app.Application;
import android.content.Context;

import com.elrevik.diypi.plugin.internal.BasePlayerActivitySettingsPlugin;
import com.elrevik.diypi.settings.SettingOption;

abstract class AbsSpecialPlugin extends BasePlayerActivitySettingsPlugin {
	protected static final String PARENT_MENU_NAME = "";
	protected Context context;

	protected AbsSpecialPlugin() {
	}

	/**
	 * Comparing with the fixed name first means an option with a null name counts as not special
	 * rather than throwing.
	 */
	protected boolean isNotSpecial(SettingOption option) {
		return !(decodeSpecialPluginString("").intern().equals(option.name));
	}

	protected abstract String prefixMethod();

	/**
	 * The result is the subclass prefix, then a fixed separator, then the suffix, so each subclass
	 * gets its own method namespace.
	 */
	protected String method(String suffix) {
		return this.prefixMethod() + decodeSpecialPluginString("").intern() + suffix;
	}

	@Override
	public void onAppInit(Application app) {
		super.onAppInit(app);
		// The context is null until onAppInit has run, so subclasses must not use it earlier.
		this.context = app;
	}

	private static String decodeSpecialPluginString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x337b3));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x581b7988));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0x1a8c6525));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}
}
