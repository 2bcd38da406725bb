/*
 * Checks the source-download plug-in's URL dialog on a real player screen. setUp starts a loopback
 * server that records each requested path and answers with a one-line channel list, then builds
 * the activity and passes it to the plug-in's app-init and create hooks. openDialog opens the
 * dialog from the plug-in's setting and checks that it has its checkbox and custom area. One test
 * types a server URL and presses the positive button, expecting that request. The other presses
 * the neutral button and expects a file in the app's files directory to be deleted.
 */
package com.elrevik.diypi.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.elrevik.diypi.settings.SettingOption;
import com.player.activity.PlayerActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpecialTelecastDownloadTest {
	private HttpServer server;
	/**
	 * Handlers run on server threads while the test reads on its own, so paths pass through a
	 * blocking queue; polling with a timeout waits for the download.
	 */
	private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
	private PlayerActivity activity;
	private SpecialTelecastDownload plugin;

	@Before
	public void setUp() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().getPath());
			byte[] body = "News 1,http://127.0.0.1/news\n".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
		plugin = new SpecialTelecastDownload();
		plugin.onAppInit(activity.getApplication());
		plugin.onCreated(activity, null);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private AlertDialog openDialog() {
		SettingOption option = new SettingOption(AbsSpecialPlugin.PARENT_MENU_NAME);
		// The plug-in fills the option before it is clicked; clicking index 0 must report handled
		// and open the dialog.
		plugin.updateSetting(option);
		assertTrue(plugin.onSettingClicked(option, 0));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(dialog.findViewById(android.R.id.checkbox));
		assertNotNull(dialog.findViewById(android.R.id.custom));
		return dialog;
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the main-looper tasks the click posted, so its effect is in place before the test
		// checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theUrlDialogDownloadsTheGivenSource() throws InterruptedException {
		AlertDialog dialog = openDialog();
		EditText url = dialog.findViewById(android.R.id.edit);
		url.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/my/channels.txt");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		// Only the path is recorded, so the check holds whatever port the server was given.
		assertEquals("/my/channels.txt", requests.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void resetClearsTheDownloadedFiles() throws IOException {
		// A file in the files directory that the reset is expected to remove.
		File downloaded = new File(activity.getFilesDir(), "channels.txt");
		assertTrue(downloaded.createNewFile());
		press(openDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertFalse(downloaded.exists());
	}
}
