/*
 * Loads programme guides for channels through invoke, which takes a method name and dispatches on
 * it. The load method first tries JSON stored in EpgLocalStore. On a miss, it requests each
 * configured base URL through HttpUtils, parses the reply and attaches the list to the Channel. An
 * atomic counter caps concurrent loads, and a second method reports whether a slot is free.
 * onAppInit must run first, because it creates the store that loads read.
 */
package com.elrevik.diypi.plugin;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.dev2.plugin.EnhancePlugin;
import com.elrevik.diypi.cache.EpgLocalStore;
import com.elrevik.diypi.model.Channel;
import com.elrevik.diypi.model.EpgItem;
import com.elrevik.diypi.plugin.http.HttpUtils;
import com.elrevik.diypi.plugin.internal.BaseEnhancePlugin;
import com.elrevik.diypi.settings.Settings;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpgLoadPlugin extends BaseEnhancePlugin<Void> {
	public static final String PLUGIN_NAME = "";
	public static final String CONF_MAX_REQUEST = "";
	public static final String METHOD_LOAD_EPG = "";
	public static final String METHOD_CAN_EXECUTE = "";
	/**
	 * Twice the core count minus one, at least 2: for example, 4 cores give 7 and 1 core gives 2.
	 */
	private static final int MAX_CONCURRENT_REQUESTS =
			Math.max(Runtime.getRuntime().availableProcessors() * 2 - 1, 2);
	private final AtomicInteger activeRequests = new AtomicInteger(0);
	private int maxConcurrent = MAX_CONCURRENT_REQUESTS;
	private List<String> epgUrls;
	private EpgLocalStore store;

	/**
	 * Returns null for empty input, malformed JSON, a missing or empty array, or any element that
	 * is not an object; otherwise items come in array order, and missing fields become empty
	 * strings through optString.
	 */
	private List<EpgItem> parseEpgJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject data = new JSONObject(json);
			JSONArray array = data.optJSONArray(decodeEpgLoadString("").intern());
			int size = array == null ? 0 : array.length();
			if (size == 0) {
				return null;
			}
			ArrayList<EpgItem> result = new ArrayList<>();
			for (int i = 0; i < size; i++) {
				JSONObject item = array.optJSONObject(i);
				if (item == null) {
					// One bad element discards the whole list, not just that entry.
					return null;
				}
				String name = item.optString(decodeEpgLoadString("").intern());
				String start = item.optString(decodeEpgLoadString("").intern());
				String end = item.optString(decodeEpgLoadString("").intern());
				result.add(new EpgItem(start, end, name));
			}
			return result;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	public Object invoke(Object thiz, String method, Object... args) {
		try {
			if (decodeEpgLoadString("").intern().equals(method)) {
				if (args == null || args.length < 3) {
					return EnhancePlugin.NULL;
				}
				Object channelObj = args[0];
				Object dateObj = args[1];
				// Caching is enabled only for an actual Boolean TRUE; null or any other type
				// disables it.
				boolean withCache = Boolean.TRUE.equals(args[2]);
				if (!(channelObj instanceof Channel && dateObj instanceof String)) {
					return EnhancePlugin.NULL;
				}
				Channel channel = (Channel) channelObj;
				String date = (String) dateObj;
				int count = activeRequests.get();
				// The URL list is re-read from Settings only when no load is running or none is
				// held, so settings changes take effect between bursts of requests.
				if (count == 0 || epgUrls == null) {
					epgUrls = Settings.get().getEpgUrl();
				}
				// This is a cheap early refusal; the increment below is what actually enforces the
				// cap.
				if (epgUrls == null || epgUrls.isEmpty() || count >= maxConcurrent) {
					return EnhancePlugin.NULL;
				}
				// Two callers can both pass the check above; for example, with a cap of 3 and a
				// count of 2, both increment, and the one that sees 4 undoes its increment and
				// leaves.
				if (activeRequests.incrementAndGet() > maxConcurrent) {
					activeRequests.decrementAndGet();
					return EnhancePlugin.NULL;
				}
				try {
					String channelName = channel.getName();
					String cachedJson = store.get(channelName, date);
					boolean debug = Dev2App.isLoggable();
					String message = decodeEpgLoadString("").intern();
					String tag = decodeEpgLoadString("").intern();
					if (debug) {
						Log.i(tag, decodeEpgLoadString("").intern() + channelName + message + cachedJson);
					}
					// A cache miss gives null JSON, which parses to null and falls through to the
					// network.
					List<EpgItem> epgs = this.parseEpgJson(cachedJson);
					if (epgs != null) {
						channel.setEpgs(epgs);
					} else {
						// The channel name is URL-encoded with the platform default charset, a
						// fixed substring replacement is applied, and the date is appended.
						String url = decodeEpgLoadString("").intern() + URLEncoder.encode(channelName)
								.replace(decodeEpgLoadString("").intern(), decodeEpgLoadString("").intern()) +
								decodeEpgLoadString("").intern() + date;
						// The loop does not stop at the first success: every non-empty source is
						// tried, the last successful one sets the channel's list, and each success
						// is stored when caching is on.
						for (int i = 0; i < epgUrls.size(); i++) {
							String baseUrl = epgUrls.get(i);
							if (TextUtils.isEmpty(baseUrl)) {
								continue;
							}
							String raw = HttpUtils.get(baseUrl + url);
							if (TextUtils.isEmpty(raw)) {
								continue;
							}
							List<EpgItem> epgList = this.parseEpgJson(raw);
							if (epgList == null) {
								continue;
							}
							channel.setEpgs(epgList);
							if (debug) {
								Log.i(tag, decodeEpgLoadString("").intern() + channelName + message + raw);
							}
							if (withCache) {
								store.set(channelName, date, raw);
							}
						}
					}
				} finally {
					// The slot is released even if HTTP or the store throws.
					activeRequests.decrementAndGet();
				}
				// Loads return the NULL sentinel; the result reaches the caller only through
				// channel.setEpgs.
				return EnhancePlugin.NULL;
			} else if (decodeEpgLoadString("").intern().equals(method)) {
				// Returns a Boolean telling whether another load would currently get a slot.
				return activeRequests.get() < maxConcurrent;
			}
			return super.invoke(thiz, method, args);
		} catch (Throwable t) {
			// Rethrows checked throwables unchanged; the declared return type only lets the throw
			// statement compile.
			throw sneakyThrow(t);
		}
	}

	@Override
	public String pluginName() {
		return decodeEpgLoadString("").intern();
	}

	@Override
	public void onAppInit(Application app) {
		super.onAppInit(app);
		// The store is created once, even if onAppInit runs again.
		if (this.store == null) {
			this.store = new EpgLocalStore(app);
		}
		// Only a positive Integer applies, and it is capped at MAX_CONCURRENT_REQUESTS: a config
		// of 10 with a cap of 7 gives 7, while 0 or a Long keeps the default.
		Object max = this.getConfigs().get(decodeEpgLoadString("").intern());
		if (max instanceof Integer && (int) max > 0) {
			this.maxConcurrent = Math.min((int) max, MAX_CONCURRENT_REQUESTS);
		}
	}

	private static String decodeEpgLoadString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x32d15));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x5810ea7c));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0xebf9d2e2));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
