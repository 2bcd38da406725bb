package app.lookup;

import android.content.Context;
import android.text.TextUtils;

import b.e.async.TaskLoader;

import com.elrevik.diypi.plugin.http.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;

import setting.MySettings;

/**
 * Loads the channel source before the player screen opens: the text that ChannelList parses, or,
 * where the source answers with a JSON array, the catalog config. The outcome goes to the error
 * callback, with null when the source was loaded.
 */
public class UpdateManager implements TaskLoader.ResultCallback {
	/** the catalog config is not used when set */
	public static boolean ready;
	/** catalogs of the source, when it is a JSON array */
	public static JSONArray configArray;
	/** the source's channel lines */
	public static String channelText = "";

	private final Context context;
	private final TaskLoader loader = new TaskLoader();
	public ErrorCallback errorCallback;

	public UpdateManager(Context context) {
		this.context = context;
	}

	/** Loads the channel source in the background; the outcome reaches errorCallback on the main thread. */
	public void start() {
		String url = MySettings.get().getChannelUrl();
		loader.load(() -> TextUtils.isEmpty(url) ? null : HttpUtils.get(url), this);
	}

	@Override
	public void onResult(Object result) {
		String message = null;
		String body = result == null ? "" : result.toString().trim();
		if (body.isEmpty()) {
			message = MySettings.get().getChannelUrl();
		} else if (body.startsWith("[")) {
			try {
				configArray = new JSONArray(body);
			} catch (JSONException e) {
				message = e.getMessage();
			}
		} else {
			channelText = body;
		}
		if (errorCallback != null) {
			errorCallback.onError(message);
		}
	}

	public interface ErrorCallback {
		void onError(String message);
	}
}
