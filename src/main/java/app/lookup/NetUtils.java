package app.lookup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

public class NetUtils {

    /** Whether an entry of a channel's url list is a url (scheme://...). */
    public static boolean checkUrl(String url) {
        return url.indexOf("://") > 0;
    }

    /** Unpacks gzip data. */
    public static byte[] decompress(byte[] data) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /** The date the given number of days from today, as yyyy-MM-dd. */
    public static String getDateStringFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** A duration in seconds as h:mm:ss, or mm:ss under an hour. */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** This device's IPv4 address on the network, or the loopback address when it has none. */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /** Whether a build string (fingerprint, model, product) is an emulator's. */
    public static boolean looksLikeEmulator(String value) {
        return value != null && (value.startsWith("generic") || value.contains("emulator")
                || value.contains("sdk_gphone") || value.contains("vbox"));
    }

    /** Downloads the exit image set in the settings into the app's files. */
    public static void downloadExitImage() {
        app.player.ui2.SplashImageTask.download(setting.MySettings.get().getExitSplashPng(), "exit.png");
    }
}
