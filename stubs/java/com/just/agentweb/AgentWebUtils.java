// Stand-in for AgentWeb's utilities (the library is not served): file paths of chosen files, the
// library's file folder, and posting to the main thread.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class AgentWebUtils {
    /** Paths of file: uris; null when one is not a file. */
    public static String[] uriToPath(Activity activity, Uri[] uris) {
        String[] paths = new String[uris.length];
        for (int i = 0; i < uris.length; i++) {
            // A content: uri gives null here; AgentWeb resolves it to a path.
            if (!"file".equals(uris[i].getScheme())) return null;
            paths[i] = uris[i].getPath();
        }
        return paths;
    }

    public static String getAgentWebFilePath(Context context) {
        File dir = new File(context.getCacheDir(), "agentweb-cache");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static Uri getUriFromFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    public static void runInUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
