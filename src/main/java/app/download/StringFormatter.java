/*
 * Returns the text, or the empty string for null, through StringUtils.
 */
package app.download;

public class StringFormatter {
    public static String nullToEmpty(String text) {
        return StringUtils.nullToEmpty(text);
    }
}
