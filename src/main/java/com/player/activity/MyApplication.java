/*
 * Application entry point that keeps a static application context and, in the UI process, opens a
 * dated log file and prunes old log files on a background thread. run is that pruning task, handed
 * to AsyncTask.execute from onCreate.
 */
package com.player.activity;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.format.DateFormat;

import com.elrevik.dev2.droid.util.Utils;
import com.elrevik.diypi.log.Logcat;
import com.elrevik.diypi.task.AsyncTask;
import com.player.diyp2020.DanyProxy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyApplication extends Application implements Runnable {
	@SuppressLint("StaticFieldLeak")
	public static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Static, so code without a Context argument can still reach the application.
		appContext = this;
		// Only the UI process opens the log and prunes old ones; DanyProxy.init below runs in
		// every process.
		if (Utils.isUiProcess(this)) {
			int pid = android.os.Process.myPid();
			File dir = new File(this.getExternalCacheDir(), decode("").intern());
			File file = new File(dir, DateFormat.format(decode("").intern(), System.currentTimeMillis()).toString());
			Logcat.init(this, file, DateFormat.format(decode("").intern(), System.currentTimeMillis()).toString()
				+ decode("").intern() + pid + decode("").intern());
			AsyncTask.execute(this);
		}
		DanyProxy.init(this);
	}

	@Override
	public void run() {
		File dir = new File(this.getExternalCacheDir(), decode("").intern());
		if (!dir.exists()) return;
		File[] files = dir.listFiles();
		// Pruning starts only once the directory holds 15 or more entries; a null listing also
		// stops it.
		if (files == null || files.length < 15) return;
		SimpleDateFormat sdf = new SimpleDateFormat(decode("").intern(), Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		// The cutoff is this moment three days back; a run at 10:00 keeps files dated after 10:00
		// three days earlier.
		calendar.add(Calendar.DATE, -3);

		Date last = calendar.getTime();
		for (File file : files) {
			try {
				Date date = sdf.parse(file.getName());
				// Files whose name parses to no date or to an earlier date are deleted, as are
				// names whose parse throws.
				if (date == null || date.before(last)) com.elrevik.diypi.util.Utils.delete(file);
			} catch (Exception e) {
				com.elrevik.diypi.util.Utils.delete(file);
			}
		}
	}

	private static String decode(String s) {
		StringBuilder builder = new StringBuilder();
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (cs[i] ^ 0x3c6b3));
					break;
				case 1:
					builder.append((char) (cs[i] ^ 0x5848dfbd));
					break;
				case 2:
					builder.append((char) (cs[i] ^ 0x1003896a));
					break;
				default:
					builder.append((char) ~cs[i]);
					break;
			}
		}
		return builder.toString();
	}
}
