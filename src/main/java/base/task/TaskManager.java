package base.task;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.AppContext;

/**
 * Background work, and the screenshot watcher: while started, each new picture in the media
 * store whose path or name says it is a screenshot goes to the listener.
 */
public class TaskManager {

    public interface Listener {
        void onScreenshot(String path);
    }

    private static final TaskManager INSTANCE = new TaskManager();

    /**
     * One thread, so tasks run one at a time in the order given to execute.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Listener listener;
    private ContentObserver observer;

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        // A second start keeps the first observer, so nothing is registered twice and no
        // screenshot is reported twice.
        if (observer != null) {
            return;
        }
        // The handler is on the main looper, so onChange and the listener run on the main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                String path = pathOf(uri);
                // The match ignores case. When the media store gives no path, the uri text is
                // tested instead.
                if (listener != null && path != null && path.toLowerCase(Locale.ROOT).contains("screenshot")) {
                    listener.onScreenshot(path);
                }
            }
        };
        // true also delivers changes to the uris of single pictures under the collection, not only
        // the collection itself.
        AppContext.get().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public synchronized void stop() {
        if (observer != null) {
            AppContext.get().getContentResolver().unregisterContentObserver(observer);
            // Cleared so that a later start registers again.
            observer = null;
        }
    }

    /** The file of the picture, or the uri itself when the media store does not say. */
    private static String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        // The cursor is closed by try-with-resources. query may give null, which falls through to
        // the uri.
        try (Cursor c = AppContext.get().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (RuntimeException e) {
            // Not a picture the media store can describe.
        }
        // Reached when the query gives null or no row, or throws.
        return uri.toString();
    }
}
