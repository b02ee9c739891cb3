package app.download;

/**
 * File name and size helpers.
 */
public class SizeFormatter {
    /** A size in bytes as the device writes it (e.g. "1.5 kB"). */
    public static String format(long size) {
        // Units and decimal separator follow the locale of the app context.
        return android.text.format.Formatter.formatFileSize(app.core.AppContext.get(), size);
    }

    /** The lower-case extension after the last dot of the name, or "" when there is none. */
    public static String getFileExtension(String path) {
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so "a.b/c" gives "" rather than "b/c".
        return dot > slash ? path.substring(dot + 1).toLowerCase() : "";
    }
}
