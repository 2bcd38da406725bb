/*
 * Checks PlayerMenu under Robolectric: opening it, moving between its two columns, applying an
 * item and hiding after idle time. It also checks the settings switches, the input dialog
 * listeners and the password-guarded reset. setUp clears all saved settings and resets
 * PlayerMenu's static selection to category 0, channel 0 and column 1. It then builds
 * PlayerActivity, gives it a list of one catalog whose channel News has two URLs, and makes the
 * menu with the activity's MenuCallback. Keys go straight to onMenuKey as ACTION_DOWN events, and
 * idle runs the main looper's queued tasks so posted work takes effect.
 */
package app.player.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.channel.model.ChannelCatalog;
import app.channel.model.ChannelGroup;
import app.channel.model.ChannelList;
import app.channel.model.ChannelLists;
import app.player.ui2.ChannelUrlDialogListener;
import app.player.ui2.ExitSplashDialogListener;
import app.player.ui2.SplashPngDialogListener;

import com.player.activity.PlayerActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import setting.MySettings;

/**
 * Robolectric gives the Android classes a simulated main looper that the tests advance by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerMenuTest {
    private PlayerActivity activity;
    private PlayerMenu menu;

    /**
     * ChannelList(Context) cannot run (its separators are hidden), so the player screen's list is
     * made here without it: one category holding one channel with two lines.
     */
    private static ChannelList channelList() throws Exception {
        return ChannelLists.empty();
    }

    @Before
    public void setUp() throws Exception {
        // Cleared first so values saved by earlier tests do not carry over into SharedPreferences
        // reads.
        MySettings.get().clearSettings();
        PlayerMenu.selectedCategory = 0;
        PlayerMenu.selectedChannel = 0;
        // Static, so reset before each test. Column 1 is the right-hand one, and LEFT moves to
        // column 0.
        PlayerMenu.focusColumn = 1;
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // Built only for what its constructor sets up; the object is not kept.
        new Dimens(activity);
        ChannelGroup channel = new ChannelGroup();
        channel.name = "News";
        channel.urls.addAll(Arrays.asList("http://localhost/a.m3u8", "http://localhost/b.m3u8"));
        ChannelCatalog catalog = new ChannelCatalog();
        catalog.groups.add(channel);
        PlayerActivity.channelList = channelList();
        PlayerActivity.channelList.add(catalog);
        menu = new PlayerMenu(activity, PlayerActivity.channelList);
        menu.callback = new PlayerActivity.MenuCallback(activity);
    }

    private void key(int keyCode) {
        // Only the down event is sent, handed to onMenuKey directly.
        menu.onMenuKey(menu.menuRootView, keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    private static void idle() {
        // Runs each task on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuOpensMovesAppliesAndHides() {
        menu.show();
        idle();
        assertTrue(menu.menuWindow.isShowing());
        // the categories: the player's own and the plug-ins', the first with the channel's lines
        assertTrue(menu.categories.size() > 1);
        assertEquals(Arrays.asList("http://localhost/a.m3u8", "http://localhost/b.m3u8"), menu.categories.get(0).items);
        assertEquals(menu.categories.size(), menu.categoryAdapter.a());
        // The QR image holds a bitmap once the menu is shown and the looper has run.
        assertNotNull(((BitmapDrawable) menu.qrImage.getDrawable()).getBitmap());
        assertFalse(menu.showMenuButton.getText().toString().isEmpty()); // the QR panel's button has a word

        key(KeyEvent.KEYCODE_DPAD_LEFT);
        // LEFT moves focus to the channel column, and DOWN selects its second entry.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, PlayerMenu.selectedChannel);
        View second = menu.channelListView.getChildAtPosition(1);
        // The selected row loses the plain colour background that the other rows keep.
        assertFalse(second.getBackground() instanceof ColorDrawable);
        assertTrue(menu.channelListView.getChildAtPosition(0).getBackground() instanceof ColorDrawable);

        // the category names are hidden: applyItem finds no action, and redraws the list
        key(KeyEvent.KEYCODE_ENTER);
        // A new view at row 1 shows that the list was rebuilt.
        assertNotSame(second, menu.channelListView.getChildAtPosition(1));
        assertTrue(menu.menuWindow.isShowing());

        // Still showing after 9 seconds and gone after 10 in all, so the menu hides after about 10
        // seconds without keys.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(menu.menuWindow.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(menu.menuWindow.isShowing());
    }

    @Test
    public void keysStayWithinTheColumns() {
        menu.show();
        // last is the index of the final category. More DOWNs than there are categories stop
        // there, and as many UPs stop at 0.
        int last = menu.categories.size() - 1;
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, PlayerMenu.selectedCategory);
        for (int i = 0; i <= last; i++) key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(last, PlayerMenu.selectedCategory);
        for (int i = 0; i <= last; i++) key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, PlayerMenu.selectedCategory);

        key(KeyEvent.KEYCODE_DPAD_LEFT);
        key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(0, PlayerMenu.focusColumn);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, PlayerMenu.selectedChannel);
        // With two lines, three DOWNs stop at index 1.
        for (int i = 0; i < 3; i++) key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, PlayerMenu.selectedChannel);
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        // Two RIGHTs stop at column 1.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, PlayerMenu.focusColumn);
    }

    @Test
    public void settingsToggleAndKeepTheirValues() {
        MySettings settings = MySettings.get();
        settings.toggleShowTime();
        assertTrue(settings.isShowTime());
        settings.toggleShowTime();
        assertFalse(settings.isShowTime());
        // Hiding is per name: Sport becomes hidden while News stays shown.
        settings.toggleHideCategory("Sport");
        assertTrue(settings.isCategoryHide("Sport"));
        assertFalse(settings.isCategoryHide("News"));
        // the menu saves the secondary url and marks it by reading the selected url
        settings.saveSelectedUrl("http://localhost/s");
        assertEquals("http://localhost/s", settings.getSelectedUrl());
        settings.saveAppointmentChannel(1, 2, 3, 4, 5L);
        assertEquals(3, settings.getAppointment(3));
        assertEquals(5L, settings.getAppointTs());
        settings.clearSettings();
        // -1 is getAppointment's default once the keys are gone.
        assertEquals(-1, settings.getAppointment(3));
    }

    @Test
    public void dialogsSaveToastAndDownloadTheImages() throws Exception {
        // Three bytes that the local server returns for /i.png. Both downloaded files are checked
        // against them.
        byte[] image = {1, 2, 3};
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/i.png", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/i.png";
        try {
            EditText input = new EditText(activity);
            input.setText("http://localhost/source.txt");
            // Saves the URL and queues handler message 1003. idle then runs the queue, which shows
            // one toast.
            new ChannelUrlDialogListener(activity, input).onClick(null, 0);
            assertEquals("http://localhost/source.txt", activity.settings.getChannelUrl());
            assertTrue(activity.handler.hasMessages(1003));
            idle();
            assertEquals(1, ShadowToast.shownToastCount());

            input.setText(url);
            new SplashPngDialogListener(activity, input).onClick(null, 0);
            // Both listeners download to splash.png and exit.png in the files directory away from
            // the test thread, hence the polling below.
            new ExitSplashDialogListener(activity, input).onClick(null, 0);
            assertEquals(url, activity.settings.getSplashPng());
            File splash = new File(activity.getFilesDir(), "splash.png");
            File exit = new File(activity.getFilesDir(), "exit.png");
            // Polls every 50 ms, for up to 5 seconds, until both files hold 3 bytes.
            for (int i = 0; i < 100 && !(splash.length() == 3 && exit.length() == 3); i++) Thread.sleep(50);
            assertEquals(Arrays.toString(image), Arrays.toString(Files.readAllBytes(splash.toPath())));
            assertEquals(Arrays.toString(image), Arrays.toString(Files.readAllBytes(exit.toPath())));
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void resetNeedsThePassword() throws Exception {
        // A cached file and a switch turned on show whether the reset ran.
        File cache = new File(ChannelList.cacheDir);
        cache.mkdirs();
        File file = new File(cache, "a.txt");
        file.createNewFile();
        MySettings.get().toggleShowTime();
        EditText input = new EditText(activity);

        input.setText("wrong");
        // A wrong entry changes nothing: the switch stays on and the file stays.
        menu.onResetConfirmed(input, null, 0);
        assertTrue(MySettings.get().isShowTime());
        assertTrue(file.exists());

        // the password compared against is hidden: it is the empty string
        input.setText("");
        menu.onResetConfirmed(input, null, 0);
        // The accepted entry clears the settings, deletes the cached files and queues message
        // 1003.
        assertFalse(MySettings.get().isShowTime());
        assertFalse(file.exists());
        assertTrue(activity.handler.hasMessages(1003));
    }
}
