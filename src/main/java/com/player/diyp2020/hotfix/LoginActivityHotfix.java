/*
 * Helpers for the login screen: loads the splash image in the background, downloading it first
 * when needed, and starts the UpdateManager once permissions are granted.
 */
package com.player.diyp2020.hotfix;

import android.graphics.drawable.Drawable;

import app.lookup.UpdateManager;
import app.player.ui2.SplashImageTask;

import com.elrevik.diypi.function.Function;
import com.elrevik.diypi.task.AsyncTask;
import com.player.activity.MyApplication;

import java.io.File;

public class LoginActivityHotfix {
	private LoginActivityHotfix() {
	}

	/**
	 * 后台取启动图：已下载的文件，否则先下载，结果交给 callback（没有图时不回调）
	 */
	public static void downloadImage(String url, Function<Drawable, Void> callback) {
		AsyncTask.execute(() -> {
			File file = new File(MyApplication.appContext.getFilesDir(), SplashImageTask.SPLASH_FILE);
			// An existing file is reused without checking url; a failed download leaves no file.
			if (!file.exists()) SplashImageTask.download(url, SplashImageTask.SPLASH_FILE);
			Drawable drawable = Drawable.createFromPath(file.getPath());
			// createFromPath gives null for a missing or undecodable file, and then callback is
			// not called; when it is called, it runs on the background thread.
			if (drawable != null) callback.apply(drawable);
		});
	}

	/**
	 * 权限就绪后开始加载频道源
	 */
	public static void onRequestPermissionsResult(UpdateManager helper) {
		helper.start();
	}
}
