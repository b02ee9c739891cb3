package app.download;

/**
 * File name helpers.
 */
public class SizeFormatter {
    /** The lower-case extension after the last dot of the name, or "" when there is none. */
    public static String getFileExtension(String path) {
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1).toLowerCase() : "";
    }
}
