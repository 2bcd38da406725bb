/*
 * Runs the app's start in Robolectric with native graphics, so screens can really be drawn.
 * startSplash answers the splash's permission request with one result for every permission and
 * waits for the activity that answer starts. idleUntil alternates main-looper time with short real
 * sleeps, so background threads can post back. The first test serves a channel source and a splash
 * image from loopback, stores both URLs in settings and follows splash to player. The second
 * denies permission and cancels the dialog that follows. show and print dump each screen's views
 * and save a 1280x720 screenshot.
 */
package com.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lookup.UpdateManager;

import com.elrevik.dev2.Platform;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import setting.MySettings;

/**
 * The start as Android runs it: the application, the splash, the permission answer, UpdateManager's
 * work and the player screen. Run alone it is the README's start command: it prints what each
 * screen shows and saves screenshots under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	private static Intent startSplash(LoginActivity login, int answer) {
		// The splash must have requested permissions during setup; the request's code and
		// permission names are fed back into onRequestPermissionsResult.
		ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
		assertNotNull("the splash asks for its permissions", request);
		// Takes any activity started before the answer, so the next started activity read below is
		// the one the answer leads to.
		shadowOf(login).getNextStartedActivity();
		int[] results = new int[request.requestedPermissions.length];
		java.util.Arrays.fill(results, answer);
		login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
		// The next screen starts only after work done off the main thread, so this waits for it.
		idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		return shadowOf(login).getNextStartedActivity();
	}

	/** Runs the main looper, for 12 s at most, while background work finishes. */
	private static void idleUntil(java.util.function.BooleanSupplier done) {
		// Each round advances the looper 50 ms and sleeps 10 ms of real time, so 200 rounds make
		// the 12 s bound. It stops early once done holds, and otherwise returns without failing,
		// leaving the caller's assertion to report.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt becomes a test failure instead of being swallowed.
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void splashOpensThePlayerScreenWithTheLoadedSource() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		byte[] source = "News,http://127.0.0.1/news.m3u8\n".getBytes(StandardCharsets.UTF_8);
		server.createContext("/source.txt", exchange -> {
			exchange.sendResponseHeaders(200, source.length);
			exchange.getResponseBody().write(source);
			exchange.close();
		});
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		// A 4x4 PNG is enough to give the splash a decodable image.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		server.createContext("/splash.png", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			// Settings are written before the splash is built, so it reads these URLs when it
			// starts.
			MySettings.get().saveChannelUrl(base + "/source.txt");
			MySettings.get().saveSplashPng(base + "/splash.png");
			// Application start has already registered the plug-ins before any screen exists.
			assertTrue("the plug-ins are registered at start", Platform.get().plugins().length > 0);

			ActivityController<LoginActivity> splash = Robolectric.buildActivity(LoginActivity.class).setup();
			LoginActivity login = splash.get();
			show(login);
			Intent next = startSplash(login, PackageManager.PERMISSION_GRANTED);

			assertNotNull("message 23 opens the next screen", next);
			assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(login.isFinishing());
			// The text fetched from the loopback server is kept without its trailing newline.
			assertEquals("News,http://127.0.0.1/news.m3u8", UpdateManager.channelText);
			android.widget.ImageView icon = login.findViewById(android.R.id.icon);
			// The image loads off the main thread, so this waits until the icon has a drawable.
			idleUntil(() -> icon.getDrawable() != null);
			assertNotNull("the splash image is shown", icon.getDrawable());

			// The player is built from the intent the splash started, as Android would build it.
			PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, next).setup().get();
			show(player);
			assertEquals(player, PlayerActivity.activity);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void deniedPermissionAsksAgainAndCancelCloses() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Intent next = startSplash(login, PackageManager.PERMISSION_DENIED);

		// A denial starts no next screen and shows a dialog instead, with the splash still open.
		assertEquals(null, next);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(login.isFinishing());
		// The negative button finishes the splash.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(login.isFinishing());
	}

	/** Prints the screen's visible views with their texts and saves a screenshot. */
	private static void show(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getName());
		print(root, "  ");
		// Measures and lays out at a fixed 1280x720, because no real window gives the decor view a
		// size to draw at.
		root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
			View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1280, 720);
		Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   screenshot: " + file.getPath());
	}

	private static void print(View view, String indent) {
		// Invisible and gone views are skipped together with their children.
		if (view.getVisibility() != View.VISIBLE) return;
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String id = "";
		try {
			// getResourceEntryName throws for a view with no id or an id without a resource name;
			// the catch leaves the id part empty.
			id = " #" + view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException noName) {
			// a view without an id of its own
		}
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
		}
	}
}
