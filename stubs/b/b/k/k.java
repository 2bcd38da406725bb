// Stand-in for the obfuscated support library's helper class k with its utility holder k.i
// (toast, the app's folder name, HTTP GET, hash, and the few values GVideoPlayer reads from it).
package b.b.k;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elrevik.dev2.droid.Dev2App;
import com.elrevik.diypi.plugin.http.HttpUtils;

import java.util.Objects;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class k {
    public static class i {
        public static boolean x_2;

        /** Shows a short toast of the message on the main thread. */
        public static void b(Object message) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(Dev2App.app(), String.valueOf(message), Toast.LENGTH_SHORT).show());
        }

        /** The app's folder name: its label. */
        public static String b() {
            return Dev2App.app().getApplicationInfo().loadLabel(Dev2App.app().getPackageManager()).toString();
        }

        /** HTTP GET of the url; null when it fails. */
        public static String g(String url) {
            return HttpUtils.get(url);
        }

        /** Hash of the values. */
        public static int a(Object... values) {
            return Objects.hash(values);
        }

        public static int ak() {
            return 0;
        }

        public static String ah(short[] table, int offset, int count, int key) {
            return "";
        }

        public static void ad(IMediaPlayer player, IMediaPlayer.OnPreparedListener listener) {
            player.setOnPreparedListener(listener);
        }
    }
}
