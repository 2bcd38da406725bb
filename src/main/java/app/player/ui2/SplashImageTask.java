package app.player.ui2;

import android.text.TextUtils;

import com.player.activity.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import setting.MySettings;

/** Downloads the splash image set in the settings into the app's files. */
public final class SplashImageTask implements Runnable {
    public static final SplashImageTask INSTANCE = new SplashImageTask();
    /** the splash image's file in the app's files */
    public static final String SPLASH_FILE = "splash.png";

    private SplashImageTask() {}

    /** Saves the file at the url as the named file of the app's files; nothing when the url is empty. */
    public static void download(String url, String fileName) {
        if (TextUtils.isEmpty(url)) return;
        File file = new File(MyApplication.appContext.getFilesDir(), fileName);
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    @Override
    public final void run() {
        download(MySettings.get().getSplashPng(), SPLASH_FILE);
    }
}
