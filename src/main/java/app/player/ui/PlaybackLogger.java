/*
 * Bundles static helpers that cast untyped Object arguments to concrete Android, player or
 * settings types and forward one call each, plus a Runnable that writes a debug log line about the
 * controller's current session callback. The Runnable stores its controller and label when
 * constructed. run() reads the controller's listener, treats it as a SessionDispatcher, and logs
 * only when that dispatcher has a callback. The tag and the fixed parts of the log text come from
 * a per-character decoding helper.
 */
package app.player.ui;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.model.ChannelGroup;
import app.media.session.SessionCallback;
import app.media.session.dispatch.SessionDispatcher;

import com.player.views.RVListView;
import com.player.views.media.IjkVideoView;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Runnable that writes a debug log line for the controller's current session callback.
 */
public class PlaybackLogger implements Runnable {

    public static int MAGIC_OFFSET = -1578;

    /**
     * Read on each run(), so the logged callback is whichever one the dispatcher holds at that
     * moment, not the one it held at construction.
     */
    public final PlayerController source;

    public final String label;
    public final long durationMs;
    public final long position;

    public PlaybackLogger(PlayerController source, String label, long durationMs, long position) {
        this.source = source;
        this.label = label;
        this.durationMs = durationMs;
        this.position = position;
    }

    /**
     * Like the other single-call helpers here, this casts its Object argument and forwards one
     * call; an argument of the wrong type fails with ClassCastException at the cast.
     */
    public static void saveCategoryIndex(Object mySettings, int index) {
        ((MySettings) mySettings).saveCategoryIndex(index);
    }

    public static void setTextVisibility(Object textView, int visibility) {
        ((TextView) textView).setVisibility(visibility);
    }

    public static StringBuilder appendString(Object stringBuilder, Object string) {
        return ((StringBuilder) stringBuilder).append((String) string);
    }

    /**
     * Reads count shorts beginning at start, e.g. start 2 and count 3 read sArr[2] to sArr[4]; the
     * char cast keeps the low 16 bits of each XOR result. A negative count or a range past the
     * array end throws.
     */
    public static String xorShortsToString(short[] sArr, int start, int count, int xorKey) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (sArr[i + start] ^ xorKey);
        }
        return new String(chars);
    }

    public static String httpGet(Object url) {
        return b.b.k.k.i.g((String) url);
    }

    public static String getLabel(Object channelGroup) {
        return ((ChannelGroup) channelGroup).getNextLabel();
    }

    public static ViewGroup.LayoutParams getImageLayoutParams(Object imageView) {
        return ((ImageView) imageView).getLayoutParams();
    }

    public static void setPlayerDisplay(Object player, Object holder) {
        ((IMediaPlayer) player).setDisplay((SurfaceHolder) holder);
    }

    public static int getFixedCode() {
        return 6682;
    }

    public static void setFrameKeepScreenOn(Object frameLayout, boolean keepScreenOn) {
        ((FrameLayout) frameLayout).setKeepScreenOn(keepScreenOn);
    }

    public static void setVideoCompletionListener(Object videoView, Object listener) {
        ((IjkVideoView) videoView).setOnCompletionListener((IMediaPlayer.OnCompletionListener) listener);
    }

    public static void dispatchViewPair(Object listener, Object list, Object itemView) {
        ((RVListView.OnItemClickListener) listener).onItemClick((View) list, (View) itemView);
    }

    public static void setActivityContentView(Object activity, int layoutId) {
        ((b.b.k.h) activity).setContentView(layoutId);
    }

    /** Decodes an obfuscated string literal. */
    private static String decryptString(String encrypted) {
        StringBuilder result = new StringBuilder();
        char[] chars = encrypted.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Each character is transformed by its position modulo 4, e.g. index 5 gives 1 and
            // uses the second key; position 3 takes the bitwise complement instead, and only the
            // low 16 bits of each key matter after the cast.
            switch (i % 4) {
                case 0: result.append((char) (chars[i] ^ 0x52C5B)); break;
                case 1: result.append((char) (chars[i] ^ 0x59F07A19)); break;
                case 2: result.append((char) (chars[i] ^ 0xE4F96504)); break;
                default: result.append((char) ~chars[i]); break;
            }
        }
        return result.toString();
    }

    @Override
    public void run() {
        PlayerController.Listener listener = source.listener;

        // Any listener that is not a SessionDispatcher throws ClassCastException here.
        SessionDispatcher.Callback callback = ((SessionDispatcher) listener).callback;
        // With no callback attached, run() writes nothing.
        if (callback != null) {
            SessionCallback sessionCallback = (SessionCallback) callback;
            // The decoded pieces surround the callback's name and the label; intern() returns the
            // canonical instance of each piece.
            StringBuilder sb = new StringBuilder(decryptString("").intern());
            sb.append(sessionCallback.getName());
            sb.append(decryptString("").intern());
            sb.append(label);
            sb.append(decryptString("").intern());
            // Writes at debug priority under a decoded tag.
            Log.d(decryptString("").intern(), sb.toString());
        }
    }
}
