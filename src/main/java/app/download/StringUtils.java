package app.download;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Locale;

import app.http.config.ServerUrlManager;

/**
 * Text helpers for what screens show: a null text is shown as "", ids are compared as text and
 * joined with commas, and a resource path is made a full url.
 */
public class StringUtils {

    /**
     * orEmpty, emptyIfNull, safeText, display, toDisplayText and TextFormatUtils all forward here,
     * so a change here changes them all.
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String orEmpty(String text) {
        return nullToEmpty(text);
    }

    public static String emptyIfNull(String text) {
        return nullToEmpty(text);
    }

    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String safeText(CharSequence text) {
        // Any CharSequence, spans included, comes back as plain text via toString().
        return nullToEmpty(text == null ? null : text.toString());
    }

    /** With arguments, a String.format pattern; without, the text itself, null shown as "". */
    public static String format(String text, Object... args) {
        // Without arguments the text never goes through String.format, so a lone "%" is returned
        // as it is instead of throwing.
        if (text == null || args == null || args.length == 0) {
            return nullToEmpty(text);
        }
        // The default locale decides digits and separators, so %.1f of 1.5 may show "1,5".
        return String.format(Locale.getDefault(), text, args);
    }

    public static String display(String text) {
        return nullToEmpty(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }

    /** Both null counts as equal. */
    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }

    public static boolean isSame(String a, String b) {
        return equals(a, b);
    }

    /** The items joined with ",", for example ids "1,2,3"; a null or empty collection gives "". */
    public static String join(Collection<?> items) {
        // Each element is written with its toString().
        return items == null ? "" : TextUtils.join(",", items);
    }

    /** A relative resource path with the resource server in front; a full url stays as is. */
    public static String toUrl(String path) {
        return ServerUrlManager.getImageUrl(path);
    }

    public static String resolveUrl(String path) {
        return toUrl(path);
    }
}
