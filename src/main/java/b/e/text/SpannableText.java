/*
 * Groups one-line static adapters that cast Object arguments to concrete settings, player, view
 * and engine types and forward a single call. It also holds a Spannable implementation and the
 * nested TextLayoutParams. TextLayoutParams records the paint, text direction, break strategy and
 * hyphenation frequency used to lay out text. Its isSameLayout, equals and hashCode compare or
 * hash those values with checks that switch on the running API level. The adapters hold no state;
 * a wrongly typed argument surfaces as a ClassCastException at its cast.
 */
package b.e.text;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.lookup.NetUtils;

import app.channel.model.ChannelGroup;

import app.common.text.util.StringConcat;

import b.b.k.k;

import com.anymediacloud.iptv.standard.ForceTV;
import com.player.views.media.IjkVideoView;
import com.tvbus.engine.TVCore;

import java.util.Locale;

import setting.MySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SpannableText implements Spannable {
    public static int fallbackValue = -2652;

    /**
     * Returns length chars read from input starting at offset, each XORed with key and narrowed to
     * 16 bits. For example, input {0x61} with offset 0, length 1 and key 0x20 gives 0x41, the
     * string "A". A length of 0 yields an empty string. An offset plus length past the array end
     * throws ArrayIndexOutOfBoundsException, and a negative length throws
     * NegativeArraySizeException at the allocation.
     */
    public static String decodeShorts(short[] input, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (input[offset + i] ^ key);
        }
        return new String(out);
    }

    /**
     * Forwards all five scheduling values unchanged to MySettings.saveAppointmentChannel; settings
     * must be a MySettings or the cast throws.
     */
    public static void saveAppointmentChannel(Object settings, int category, int channel, int day, int slot, long ts) {
        ((MySettings) settings).saveAppointmentChannel(category, channel, day, slot, ts);
    }

    /**
     * Returns whatever TVCore.getInstance() provides; no instance is cached here.
     */
    public static TVCore tvCore() {
        return TVCore.getInstance();
    }

    public static Locale defaultLocale() {
        return Locale.getDefault();
    }

    /**
     * Both arguments are cast before the call, so a view that is not an ImageView, or layout
     * params that are not ViewGroup.LayoutParams, throw ClassCastException before any layout
     * change.
     */
    public static void setImageLayoutParams(Object imageView, Object layoutParams) {
        ((ImageView) imageView).setLayoutParams((ViewGroup.LayoutParams) layoutParams);
    }

    /**
     * Returns the width the IMediaPlayer reports, with no caching or conversion.
     */
    public static int videoWidth(Object mediaPlayer) {
        return ((IMediaPlayer) mediaPlayer).getVideoWidth();
    }

    /**
     * Returns false regardless of device or state.
     */
    public static boolean isAvailable() {
        return false;
    }

    /**
     * value must be a String; the check itself is done entirely by NetUtils.looksLikeEmulator.
     */
    public static boolean looksLikeEmulator(Object value) {
        return NetUtils.looksLikeEmulator((String) value);
    }

    /**
     * Returns the status int from ForceTV.stop() unchanged.
     */
    public static int stopForceTv(Object forceTv) {
        return ((ForceTV) forceTv).stop();
    }

    /**
     * Looks up the index MySettings holds for the given ChannelGroup; group must be a
     * ChannelGroup.
     */
    public static int urlIndexOf(Object settings, Object group) {
        return ((MySettings) settings).getUrlIndex((ChannelGroup) group);
    }

    /**
     * clearTargetState is passed straight through to IjkVideoView.release.
     */
    public static void releasePlayer(Object videoView, boolean clearTargetState) {
        ((IjkVideoView) videoView).release(clearTargetState);
    }

    /**
     * Each argument is cast to String before StringConcat.concat receives them in first, second,
     * third order.
     */
    public static String concatStrings(Object first, Object second, Object third) {
        return StringConcat.concat((String) first, (String) second, (String) third);
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static String decodeXorStringB(String s) {
            StringBuilder builder = new StringBuilder();
            char[] chars = s.toCharArray();
            // The key is chosen by i % 4, and the char cast keeps only the low 16 bits; index 3 of
            // each group of four is bit-inverted.
            for (int i = 0; i < chars.length; i++) {
                switch (i % 4) {
                    case 0:
                        builder.append((char) (chars[i] ^ 0x2b479));
                        break;
                    case 1:
                        builder.append((char) (chars[i] ^ 0x56be461d));
                        break;
                    case 2:
                        builder.append((char) (chars[i] ^ 0xaf0e0123));
                        break;
                    default:
                        builder.append((char) (~chars[i]));
                        break;
                }
            }
            return builder.toString();
    }

    @Override
    public char charAt(int index) {
        throw null;
    }

    @Override
    public int getSpanEnd(Object tag) {
        throw null;
    }

    @Override
    public int getSpanFlags(Object tag) {
        throw null;
    }

    @Override
    public int getSpanStart(Object tag) {
        throw null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public <T> T[] getSpans(int start, int end, Class<T> cls) {
        throw null;
    }

    @Override
    public int length() {
        throw null;
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class type) {
        throw null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void removeSpan(Object what) {
        // Only a MetricAffectingSpan reaches the IllegalArgumentException; any other span gets a
        // NullPointerException from throw null.
        if (!(what instanceof MetricAffectingSpan)) {
            throw null;
        }
        throw new IllegalArgumentException(decodeXorStringB("").intern());
    }

    @Override
    @SuppressLint({"NewApi"})
    public void setSpan(Object what, int start, int end, int flags) {
        // Same split as removeSpan: MetricAffectingSpan gets IllegalArgumentException, anything
        // else a NullPointerException.
        if (!(what instanceof MetricAffectingSpan)) {
            throw null;
        }
        throw new IllegalArgumentException(decodeXorStringB("").intern());
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        throw null;
    }

    @Override
    public String toString() {
        throw null;
    }

    /**
     * Holds the values that affect how text is measured and broken into lines; all four fields are
     * final and set once by a constructor.
     */
    public static final class TextLayoutParams {
        public final TextPaint paint;
        public final TextDirectionHeuristic textDirection;
        public final int breakStrategy;
        public final int hyphenationFrequency;

        @SuppressLint({"NewApi"})
        public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDir, int strategy, int frequency) {
            if (Build.VERSION.SDK_INT >= 29) {
                new PrecomputedText.Params.Builder(paint).setBreakStrategy(strategy).setHyphenationFrequency(frequency).setTextDirection(textDir).build();
            }
            this.paint = paint;
            this.textDirection = textDir;
            this.breakStrategy = strategy;
            this.hyphenationFrequency = frequency;
        }

        /**
         * Copies the four fields from an existing PrecomputedText.Params, calling its getters
         * directly with no API-level guard.
         */
        public TextLayoutParams(PrecomputedText.Params params) {
            this.paint = params.getTextPaint();
            this.textDirection = params.getTextDirection();
            this.breakStrategy = params.getBreakStrategy();
            this.hyphenationFrequency = params.getHyphenationFrequency();
        }

        // Decodes a string obfuscated with a position-dependent XOR key.
        private static String decodeParamsString(String s) {
            StringBuilder builder = new StringBuilder();
            char[] chars = s.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                // Same i % 4 rotation as the other helpers: three keys narrowed to 16 bits, and
                // bit inversion in slot 3.
                switch (i % 4) {
                    case 0:
                        builder.append((char) (chars[i] ^ 0x47ad5));
                        break;
                    case 1:
                        builder.append((char) (chars[i] ^ 0x588d87aa));
                        break;
                    case 2:
                        builder.append((char) (chars[i] ^ 0xec249e07));
                        break;
                    default:
                        builder.append((char) (~chars[i]));
                        break;
                }
            }
            return builder.toString();
        }

        /**
         * Compares everything except textDirection and returns false at the first mismatch. Break
         * strategy and hyphenation are compared only on API 23+, letter spacing and font feature
         * settings only on 21+. On older devices, two params that differ only there still count as
         * the same layout.
         */
        public boolean isSameLayout(TextLayoutParams other) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (this.breakStrategy != other.breakStrategy) {
                    return false;
                }
                if (this.hyphenationFrequency != other.hyphenationFrequency) {
                    return false;
                }
            }
            // Floats are compared with !=, so a text size of 14.0f and one of 14.000001f count as
            // different.
            if (this.paint.getTextSize() != other.paint.getTextSize() || this.paint.getTextScaleX() != other.paint.getTextScaleX() || this.paint.getTextSkewX() != other.paint.getTextSkewX()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 21 && (this.paint.getLetterSpacing() != other.paint.getLetterSpacing() || !TextUtils.equals(this.paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings()))) {
                return false;
            }
            if (this.paint.getFlags() != other.paint.getFlags()) {
                return false;
            }
            // API 24+ compares the whole locale list; earlier levels compare only the single
            // locale returned by getTextLocale.
            if (Build.VERSION.SDK_INT >= 24) {
                if (!this.paint.getTextLocales().equals(other.paint.getTextLocales())) {
                    return false;
                }
            } else if (!this.paint.getTextLocale().equals(other.paint.getTextLocale())) {
                return false;
            }
            // Null-aware typeface check: two null typefaces match, one null and one set do not,
            // and otherwise Typeface.equals decides.
            if (this.paint.getTypeface() == null) {
                if (other.paint.getTypeface() != null) {
                    return false;
                }
            } else if (!this.paint.getTypeface().equals(other.paint.getTypeface())) {
                return false;
            }
            return true;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof TextLayoutParams)) {
                return false;
            }
            TextLayoutParams params = (TextLayoutParams) other;
            if (!isSameLayout(params)) {
                return false;
            }
            // Below API 18 text direction is ignored, so equality rests on isSameLayout alone.
            // From 18 on, the two direction heuristics must be the same object, compared by
            // reference.
            if (Build.VERSION.SDK_INT < 18 || this.textDirection == params.textDirection) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Feeds an API-dependent set of values to k.i.a. API 24+ uses the locale list and 21
            // to 23 the single locale, and both add letter spacing and elegant text height. Below
            // 21 those two are left out, and the 18+ and under-18 branches pass identical
            // arguments. textDirection, break strategy and hyphenation frequency are included at
            // every level.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 24) {
                return k.i.a(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocales(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            } else if (sdk >= 21) {
                return k.i.a(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            } else if (sdk >= 18) {
                return k.i.a(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            } else {
                return k.i.a(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocale(), this.paint.getTypeface(), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
            }
        }

        @Override
        public String toString() {
            // Appends each value after its own interned prefix, in a fixed order: size, scale and
            // skew; then letter spacing and elegant height on 21+; locales; typeface; font
            // variation settings on 26+; and finally direction, break strategy and hyphenation
            // frequency.
            StringBuilder sb = new StringBuilder(decodeParamsString("").intern());
            sb.append(StringConcat.newBuilder(decodeParamsString("").intern()).append(this.paint.getTextSize()).toString());
            sb.append(decodeParamsString("").intern() + this.paint.getTextScaleX());
            sb.append(decodeParamsString("").intern() + this.paint.getTextSkewX());
            if (Build.VERSION.SDK_INT >= 21) {
                sb.append(StringConcat.newBuilder(decodeParamsString("").intern()).append(this.paint.getLetterSpacing()).toString());
                sb.append(decodeParamsString("").intern() + this.paint.isElegantTextHeight());
            }
            int sdk = Build.VERSION.SDK_INT;
            String localeLabel = decodeParamsString("").intern();
            StringBuilder localeBuilder;
            Object textLocales;
            // Uses the locale list on API 24+ and the single locale otherwise, mirroring
            // isSameLayout, so the printed locale is the one that is compared.
            if (sdk >= 24) {
                localeBuilder = StringConcat.newBuilder(localeLabel);
                textLocales = this.paint.getTextLocales();
            } else {
                localeBuilder = StringConcat.newBuilder(localeLabel);
                textLocales = this.paint.getTextLocale();
            }
            sb.append(localeBuilder.append(textLocales).toString());
            sb.append(StringConcat.newBuilder(decodeParamsString("").intern()).append(this.paint.getTypeface()).toString());
            if (Build.VERSION.SDK_INT >= 26) {
                sb.append(StringConcat.newBuilder(decodeParamsString("").intern()).append(this.paint.getFontVariationSettings()).toString());
            }
            return sb.append(StringConcat.newBuilder(decodeParamsString("").intern()).append(this.textDirection).toString())
                    .append(decodeParamsString("").intern() + this.breakStrategy)
                    .append(decodeParamsString("").intern() + this.hyphenationFrequency)
                    .append(decodeParamsString("").intern()).toString();
        }
    }
}
