/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. size totals the file lengths, and clearing deletes everything inside each directory
 * but keeps the directories themselves.
 */
package app.main.base.storage;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/** The app's cache folders (internal and external): their size and clearing them. */
public class CacheManager {

    private static File[] dirs(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable. size and
        // deleteContents both accept null.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long total = 0;
        File[] children = f.listFiles();
        // listFiles returns null for an unreadable folder or an I/O error, which then counts as
        // zero bytes.
        if (children != null) for (File c : children) total += size(c);
        return total;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            // Failed deletes are ignored.
            deleteContents(c);
            c.delete();
        }
    }

    public static String getCacheSize(Context context) {
        long total = 0;
        for (File d : dirs(context)) total += size(d);
        // Turns the byte total into a readable size string for the device's locale.
        return Formatter.formatFileSize(context, total);
    }

    public static void clearCache(Context context) {
        for (File d : dirs(context)) deleteContents(d);
    }
}
