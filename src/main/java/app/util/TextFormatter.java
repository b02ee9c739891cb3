package app.util;

/** Text for display: null shows as empty. */
public class TextFormatter {
    public static String format(String text) {
        // Any non-null text, blanks included, passes through unchanged.
        return text == null ? "" : text;
    }
}
