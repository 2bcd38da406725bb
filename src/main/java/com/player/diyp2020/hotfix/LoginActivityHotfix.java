package com.player.diyp2020.hotfix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.lookup.UpdateManager;

import com.elrevik.diypi.function.Function;
import com.elrevik.diypi.task.AsyncTask;

import java.io.InputStream;
import java.net.URL;

public class LoginActivityHotfix {
	private LoginActivityHotfix() {
	}

	/**
	 * 后台下载启动图，结果交给 callback（失败时不回调）
	 */
	public static void downloadImage(String url, Function<Drawable, Void> callback) {
		if (TextUtils.isEmpty(url)) return;
		AsyncTask.execute(() -> {
			try (InputStream in = new URL(url).openStream()) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) callback.apply(new BitmapDrawable(null, bitmap));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * 权限就绪后开始加载频道源
	 */
	public static void onRequestPermissionsResult(UpdateManager helper) {
		helper.start();
	}
}
