/*
 * Each test compares the lower-cased text after the last dot against a fixed list. matches needs
 * the whole extension to fit, so "jpg" and "jpeg" pass but "jpgx" does not.
 */
package app.files;

import java.util.Locale;

/** Tells still images, GIFs and videos apart by the file name's extension. */
public class MediaTypeUtils {
    private static String ext(String path) {
        // A null path, or one without a dot, gives "", which no test accepts.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isImage(String path) {
        return ext(path).matches("jpe?g|png|webp|bmp|heic");
    }

    public static boolean isGif(String path) {
        return ext(path).equals("gif");
    }

    public static boolean isVideo(String path) {
        return ext(path).matches("mp4|3gp|mov|mkv|webm|avi");
    }
}
