/*
 * Splash and permission screen shown at launch. onCreate builds a spinning loader, starts the
 * services and calls checkPermissions; once permissions are granted, loadSplash starts an image
 * download that reports back through apply. Images and update errors are turned into handler
 * messages: message 24 shows the image, and message 23 opens PlayerActivity and closes this
 * screen. If a permission is denied, a dialog is shown whose buttons, handled in onClick, either
 * retry the check or finish the activity.
 */
package com.player.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.k.h;

import app.player.controls.Dimens;
import app.lookup.UpdateManager;

import com.gsoft.mitv.MainActivity;
import com.elrevik.diypi.function.Function;
import com.player.diyp2020.hotfix.LoginActivityHotfix;
import com.tvbus.engine.TVService;

import setting.MySettings;

public class LoginActivity extends h implements
	DialogInterface.OnClickListener,
	UpdateManager.ErrorCallback, Handler.Callback,
	Function<Drawable, Void> {
	/**
	 * Bound to the main looper with this activity as callback, so messages posted from the
	 * download or the update error path reach handleMessage on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper(), this);
	public UpdateManager helper;
	public RelativeLayout backgroundLayout;
	public ImageView loading;
	public TextView text;
	public Drawable pendingDrawable;
	/**
	 * Null when the layout has no view with android.R.id.icon; handleMessage then uses the splash
	 * image as the layout background instead.
	 */
	private ImageView iconView;

	/**
	 * Passes this activity as the Function that receives the downloaded Drawable through apply,
	 * then hands the update helper to the hotfix code.
	 */
	private void loadSplash() {
		LoginActivityHotfix.downloadImage(MySettings.get().getSplashPng(), this);
		LoginActivityHotfix.onRequestPermissionsResult(helper);
	}

	private void checkPermissions() {
		// Below API 23, permissions are granted at install time, so the splash loads straight
		// away.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String[] permissions = {decode("").intern(), decode("").intern()};
			boolean granted = true;
			// Every listed permission must already be granted to skip the request; the first
			// missing one ends the scan.
			for (String permission : permissions) {
				if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					granted = false;
					break;
				}
			}
			if (granted) {
				loadSplash();
			} else {
				// The answer arrives in onRequestPermissionsResult, which does not read the
				// request code.
				requestPermissions(permissions, 7);
			}
		} else {
			loadSplash();
		}
	}

	@Override
	public void onError(String message) {
		// Waits 500 ms, then message 23 opens PlayerActivity and finishes this screen.
		handler.sendEmptyMessageDelayed(23, 500);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 23: {
				startActivity(new Intent(this, PlayerActivity.class));
				finish();
				break;
			}
			case 24: {
				Object obj = msg.obj;
				if (obj instanceof Drawable) {
					Drawable drawable = (Drawable) obj;
					if (iconView != null) {
						iconView.setImageDrawable(drawable);
					} else {
						backgroundLayout.setBackground(drawable);
					}
				}
				break;
			}
			default:
				break;
		}
		// Every message, known or not, is reported as handled.
		return true;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) checkPermissions();
		else finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.player.diyp2020.R.layout.layout001c);
		System.currentTimeMillis();
		helper = new UpdateManager(this);
		helper.errorCallback = this;
		// initialises the static screen metrics used below
		new Dimens(this);
		backgroundLayout = findViewById(com.player.diyp2020.R.id.id00f4);
		iconView = findViewById(android.R.id.icon);
		loading = findViewById(com.player.diyp2020.R.id.id00a7);
		text = findViewById(com.player.diyp2020.R.id.id0147);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.textSize);
		text.setText(decode("").intern());
		text.setTextColor(Color.WHITE);

		// The spinner is a square one eighth of the screen height; for example, a 1080 px tall
		// screen gives 135 px sides.
		int size = Dimens.screenSize.y / 8;
		ViewGroup.LayoutParams lp = loading.getLayoutParams();
		lp.width = lp.height = size;
		loading.setLayoutParams(lp);
		// One full turn about the view centre every 1080 ms, at constant speed, repeated without
		// end.
		RotateAnimation rotate
			= new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
			0.5f);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatMode(Animation.RESTART);
		rotate.setRepeatCount(RotateAnimation.INFINITE);
		rotate.setDuration(1080);
		loading.setAnimation(rotate);
		loading.startAnimation(rotate);
		startService(new Intent(this, TVService.class));
		startService(new Intent(this, MainActivity.class));

		checkPermissions();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty grantResults array, as after an interrupted request, leaves this false and goes
		// on to load the splash.
		boolean hasDenied = false;
		// 系统请求权限(异步)完成后的回调，返回三个参数
		for (int result : grantResults) {
			// 判断用户是否授予了权限
			if (result == PackageManager.PERMISSION_DENIED) {
				hasDenied = true;
				break;
			}
		}
		if (hasDenied) {
			/* 如果权限被拒绝，AlertDialog弹窗说明 */
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(decode("").intern());
			String prefix = decode("").intern();
			String appName;
			try {
				appName = getResources()
					.getString(getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.labelRes);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				// If the package info cannot be read, the name is empty and the dialog message
				// shows the prefix alone.
				appName = "";
			}
			AlertDialog dialog = builder
				.setMessage(prefix + appName)
				.setNegativeButton(android.R.string.cancel, this)
				.setPositiveButton(android.R.string.ok, this)
				.create();
			// Not cancelable, so the dialog closes only through its buttons, which onClick maps to
			// a retry or to finish.
			dialog.setCancelable(false);
			dialog.show();
			dialog.setCancelable(false);
			dialog.show();
		} else {
			/* 如果用户授予了权限 */
			loadSplash();
		}
	}

	@Override
	public Void apply(Drawable input) {
		// Skipped once the activity is finishing or when no image came back; message 24 carries
		// the Drawable to handleMessage.
		if (!isFinishing() && input != null) handler.sendMessage(Message.obtain(handler, 24, input));
		return null;
	}

	/**
	 * Each char is transformed by its index modulo 4: slots 0 to 2 XOR it with their own constant,
	 * keeping the low 16 bits through the char cast, and slot 3 inverts its bits.
	 */
	private static String decode(String s) {
		StringBuilder builder = new StringBuilder();
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (cs[i] ^ 0x4a42d));
					break;
				case 1:
					builder.append((char) (cs[i] ^ 0x59c3f1f6));
					break;
				case 2:
					builder.append((char) (cs[i] ^ 0x6bb5a9cc));
					break;
				default:
					builder.append((char) ~cs[i]);
					break;
			}
		}
		return builder.toString();
	}
}
