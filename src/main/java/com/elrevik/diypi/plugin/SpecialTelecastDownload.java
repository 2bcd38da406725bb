/*
 * A settings plugin that asks the user for a source URL, downloads it over HTTP and splits the
 * reply into files in a download directory. onSettingClicked builds the input dialog, which needs
 * the activity that onCreated sets and onDestroyed clears. The dialog's positive button starts
 * HttpUtils.get with this object as callback, and onResponse then writes the files and saves the
 * URL. The neutral button clears the saved URL and deletes the files. onAppInit can repeat the
 * saved download at startup, and the downloading flag stops a second dialog while a request is
 * running.
 */
package com.elrevik.diypi.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.diypi.plugin.http.HttpCallback;
import com.elrevik.diypi.plugin.http.HttpUtils;
import com.elrevik.diypi.settings.SettingOption;
import com.elrevik.diypi.settings.Settings;
import com.elrevik.diypi.storage.Storage;
import com.player.activity.PlayerActivity;
import com.elrevik.diypi.util.Utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 定制频道下载
 */
public class SpecialTelecastDownload extends AbsSpecialPlugin implements DialogInterface.OnClickListener, HttpCallback, View.OnClickListener {

	public static final String PLUGIN_NAME = "";
	public static final String METHOD_CUSTOM_TELECAST = "";
	public static final String CONFIG_KEY_SOURCE = "url";

	/**
	 * Set true before each HttpUtils.get and cleared when onResponse handles a reply with the
	 * matching tag; while true, the settings entry only shows a toast.
	 */
	private boolean downloading;

	/**
	 * onSettingClicked builds no dialog while this is null or finishing.
	 */
	private Activity activity;
	/**
	 * Must be set before a request starts, because onResponse takes the fallback file name from
	 * it.
	 */
	private String sourceUrl;

	@Override
	public String pluginName() {
		return PLUGIN_NAME;
	}

	@Override
	protected String prefixMethod() {
		return METHOD_CUSTOM_TELECAST;
	}

	@Override
	public Object invoke(String method, Object... args) {
		if (method(METHOD_CUSTOM_TELECAST).equals(method)) {
			// Returns the download directory when the stored flag is true (its default), and null
			// otherwise.
			return Storage.getBoolean(storageKey(""), true) ? getDownloadDir() : null;
		}

		return super.invoke(method, args);
	}

	@Override
	public void onAppInit(Application application) {
		super.onAppInit(application);

		// Both stored flags must hold: the first defaults to false and the second to true, so a
		// fresh install never reloads.
		boolean reload = Storage.getBoolean(storageKey(""), false)
				&& Storage.getBoolean(storageKey(""), true);
		if (reload) {
			sourceUrl = Storage.getString(storageKey(""), "");
			// A stored value that lacks the required prefix starts no request.
			if (sourceUrl != null && sourceUrl.startsWith("")) {
				this.downloading = true;
				HttpUtils.get("", sourceUrl, this);
			}
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Dialog d = (Dialog) dialog;
			EditText editText = d.findViewById(android.R.id.edit);
			String url = editText.getText().toString().trim();
			if (url == null || (!url.startsWith(""))) {
				toast("");
				// Shows the dialog again so the user can correct the entry.
				d.show();
			} else {
				this.downloading = true;
				// The decoded form is kept for naming, while the request uses the text as typed.
				sourceUrl = Uri.decode(url);
				HttpUtils.get("", url, this);
			}
		} else if (which == DialogInterface.BUTTON_NEUTRAL) {
			// reset
			Storage.putString(storageKey(""), "");

			// Deleting stops at the first file that cannot be deleted, so any later files stay.
			File[] cfgFiles = getDownloadDir().listFiles();
			if (cfgFiles != null) {
				for (File f : cfgFiles) {
					if (!f.delete()) {
						break;
					}
				}
			}

			toast("");
		}
	}

	@Override
	public void onResponse(Object tag, String response) {
		// Replies with another tag are ignored and leave the downloading flag unchanged.
		if (!"".equals(tag)) {
			return;
		}

		if (TextUtils.isEmpty(response)) {
			toast("");
			this.downloading = false;
			return;
		}

		response = response.trim();

		boolean loggable = Dev2App.isLoggable();

		try {
			Settings settings = Settings.get();

			// The fallback name is the text after the last first marker, up to the last second
			// marker. If the second marker's last index lies before the first's, the name runs to
			// the end: with length 30, defaultEnd 20 and end 10, end becomes 30 and the name is
			// characters 21 to 29.
			int defaultEnd = sourceUrl.lastIndexOf("");
			int end = sourceUrl.lastIndexOf("");
			if (end < defaultEnd) {
				end = sourceUrl.length();
			}
			String defaultName = sourceUrl.substring(defaultEnd + 1, end);

			File dir = getDownloadDir();
			if (!dir.exists()) {
				if (!dir.mkdirs()) {
					toast("");
					this.downloading = false;
					return;
				}
			}

			String[] lines = response.split("");
			File f = null;
			BufferedWriter writer = null;
			for (String line : lines) {
				if (loggable) {
					System.err.println(line);
				}

				// Pieces with fewer than two fields are skipped.
				String[] kv = line.split("");
				if (kv.length < 2) {
					continue;
				}

				// A marker in the second field starts a new file named from the first field, and
				// the previous file's writer is closed first. A third field with the prefix is
				// also added to Settings through addEpgUrl.
				if ("".equals(kv[1])) {
					if (writer != null) {
						// 关闭上一个文本流
						writer.close();
					}

					if (kv.length > 2 && kv[2].startsWith("")) {
						settings.addEpgUrl(kv[2]);
					}

					String fName = kv[0] + "";
					// Throws IOException for names that resolve outside dir; the catch below
					// reports this with a toast.
					f = fileInDir(dir, fName);
					if (f.exists()) {
						f.delete();
					}
					f.createNewFile();
					writer = new BufferedWriter(new FileWriter(f));
				} else {
					// Pieces that come before any marker piece go into one file named after the
					// URL.
					if (f == null) {
						f = fileInDir(dir, defaultName + "");
						writer = new BufferedWriter(new FileWriter(f));
					}

					writer.write(line);
					writer.write("");
				}
			}

			if (writer != null) {
				// 关闭上一个文本流
				writer.close();
			}

			toast("");
			// The URL is saved only when every write succeeds, so after an IOException the startup
			// reload keeps the older value.
			Storage.putString(storageKey(""), sourceUrl);
		} catch (IOException e) {
			if (loggable) {
				e.printStackTrace();
			}
			toast("");
		}

		this.downloading = false;
	}

	@Override
	public boolean onSettingClicked(SettingOption option, int position) {
		// Handles only special options whose child label matches; every other case goes to the
		// parent class.
		if (!isNotSpecial(option)) {
			String label = option.getChildName(position);
			if ("".equals(label)) {
				if (activity == null || activity.isFinishing()) {
					return false;
				} else if (downloading) {
					toast("");
					return true;
				}

				int margin = Utils.dp2px(5);
				int padding = Utils.dp2px(15);
				LinearLayout layout = new LinearLayout(activity);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setPadding(padding, padding, padding, padding);

				EditText editText = new EditText(activity);
				layout.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

				editText.setId(android.R.id.edit);
				String configKey = "";

				// Prefill order: the stored URL, then the config value (also copied into
				// sourceUrl), then the current sourceUrl.
				String url = Storage.getString(storageKey(configKey), "");
				if (url.isEmpty()) {
					Object value = getConfigs().get(configKey);
					if (value != null) {
						sourceUrl = String.valueOf(value);
						editText.setText(sourceUrl);
					} else {
						editText.setText(sourceUrl);
					}
				} else {
					editText.setText(url);
				}
				editText.setHint("");

				// 复选框
				ColorStateList textColors = new ColorStateList(
						new int[][] { new int[] { android.R.attr.state_focused }, new int[] { -android.R.attr.state_focused } }, new int[] {
								0xFF0000FF, 0xff000000 });

				CheckBox cbAutoCreateLiveEpg = new CheckBox(activity);
				cbAutoCreateLiveEpg.setOnClickListener(this);

				LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				checkBoxParams.gravity = Gravity.END;
				checkBoxParams.setMargins(margin, margin, margin, margin);

				// onClick(View) tells the two boxes apart by these ids, and the positive button
				// finds the EditText by android.R.id.edit.
				cbAutoCreateLiveEpg.setId(android.R.id.checkbox);
				cbAutoCreateLiveEpg.setChecked(Storage.getBoolean(storageKey(""), false));
				cbAutoCreateLiveEpg.setText("");

				CheckBox cbAutoEnableLiveInfo = new CheckBox(activity);
				cbAutoEnableLiveInfo.setOnClickListener(this);
				cbAutoEnableLiveInfo.setId(android.R.id.custom);
				cbAutoEnableLiveInfo.setChecked(Storage.getBoolean(storageKey(""), true));
				cbAutoEnableLiveInfo.setText("");

				cbAutoCreateLiveEpg.setTextColor(textColors);
				cbAutoEnableLiveInfo.setTextColor(textColors);

				layout.addView(cbAutoEnableLiveInfo, checkBoxParams);
				layout.addView(cbAutoCreateLiveEpg, checkBoxParams);

				AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("").setView(layout).setNegativeButton(android.R.string.cancel, null)
						.setPositiveButton("", this).setNeutralButton("", this).create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();

				// Colours are set after show(), because the dialog's buttons exist only once it is
				// shown.
				Button btnNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
				btnNeutral.setTextColor(0xFFFF0000);

				Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				btnNegative.setTextColor(0xFF444444);

				return true;
			}
		}

		return super.onSettingClicked(option, position);
	}

	@Override
	public boolean updateSetting(SettingOption option) {
		// Adds this plugin's entry to the option.
		option.addItem("");
		return true;
	}

	@Override
	public void onCreated(PlayerActivity player, Bundle savedInstanceState) {
		super.onCreated(player, savedInstanceState);
		activity = player;
	}

	@Override
	public void onDestroyed(PlayerActivity player) {
		super.onDestroyed(player);
		activity = null;
	}

	private File getDownloadDir() {
		// Uses the app's external files directory when the storage state equals the literal, and a
		// subdirectory of internal storage otherwise.
		return "".equals(Environment.getExternalStorageState()) ? context.getExternalFilesDir("")
				: new File(context.getFilesDir(), "");
	}

	private static File fileInDir(File dir, String name) throws IOException {
		File f = new File(dir, name);
		String base = dir.getCanonicalPath();
		String path = f.getCanonicalPath();
		// Adding the separator stops a sibling with the same prefix from passing: with base
		// /a/cfg, the path /a/cfg2/x would pass a plain prefix check.
		if (!path.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
			throw new IOException("Invalid file name: " + name);
		}
		return f;
	}

	@Override
	public void onClick(View v) {
		// Each click is stored at once, even if the dialog is later cancelled.
		int id = v.getId();
		if (id == android.R.id.checkbox) {
			Storage.putBoolean(storageKey(""), ((CheckBox) v).isChecked());
		} else if (id == android.R.id.custom) {
			Storage.putBoolean(storageKey(""), ((CheckBox) v).isChecked());
		}
	}
}
