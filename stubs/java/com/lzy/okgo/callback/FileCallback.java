// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.callback;

import android.app.Application;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams the body to a file in the app's download folder, posting
 * downloadProgress to the main thread as bytes arrive. A null name is taken from the response.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String fileName;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this.fileName = destFileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();
        File dir = downloadDir();
        IOUtils.createFolder(dir);
        String name = fileName != null && !fileName.isEmpty() ? fileName : HttpUtils.getNetFileName(response, url);
        File file = new File(dir, name);
        IOUtils.createNewFile(file);
        ResponseBody body = response.body();
        if (body == null) return null;
        Progress progress = new Progress();
        progress.tag = url;
        progress.url = url;
        progress.folder = dir.getAbsolutePath();
        progress.filePath = file.getAbsolutePath();
        progress.fileName = name;
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                Progress.changeProgress(progress, len, p -> HttpUtils.runOnUiThread(() -> downloadProgress(p)));
            }
            out.flush();
            return file;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            response.close();
        }
    }

    /**
     * The folder is the app's own Downloads folder here, then its internal download folder, then a
     * temp folder when init was never called, unlike OkGo, which writes under the download folder
     * of shared external storage.
     */
    private static File downloadDir() {
        Application app = OkGo.getInstance().getContext();
        File dir = null;
        if (app != null) {
            dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) dir = new File(app.getFilesDir(), "download");
        }
        return dir != null ? dir : new File(System.getProperty("java.io.tmpdir"), "download");
    }
}
