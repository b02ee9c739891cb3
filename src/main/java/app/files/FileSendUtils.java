/*
 * Starts the system picker for any openable file and turns the picked result into a local path. A
 * file Uri, or one with no scheme, gives its own path. A content Uri is copied into the app cache
 * under the name the provider reports, and the copy's path is returned. The caller must pass its
 * onActivityResult values unchanged so the request code can be matched.
 */
package app.files;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.AppContext;

/** Picks a file to send (request code 2020) and gives the picked file's path. */
public class FileSendUtils {
    public static final int REQUEST_CODE = 2020;

    private static Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    public static void openFilePicker(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), REQUEST_CODE);
    }

    public static void openFilePicker(Activity activity) {
        activity.startActivityForResult(pickIntent(), REQUEST_CODE);
    }

    /** The picked file's path (a content Uri is copied into the cache first), or null. */
    public static String getFilePath(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // A Uri without a scheme is treated as a plain path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Context context = AppContext.get();
        String name = "file";
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int i = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                String n = i >= 0 ? c.getString(i) : null;
                // Only the last path segment is kept, and an empty name, . or .. falls back to
                // file, so the copy is written directly in the cache directory. An earlier copy
                // with the same name is overwritten.
                if (n != null) n = new File(n).getName();
                if (n != null && !n.isEmpty() && !n.equals(".") && !n.equals("..")) name = n;
            }
        } catch (Exception ignored) {
        }
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
