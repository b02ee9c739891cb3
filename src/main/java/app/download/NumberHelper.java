package app.download;

/**
 * Numbers sent as text.
 */
public class NumberHelper {

    /** The number, or null when the text is not one. */
    public static Long toLong(String text) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42; a number outside the long range
            // gives null.
            return text == null ? null : Long.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
