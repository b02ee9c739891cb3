/*
 * Saves a download response to a file. If no directory or file name was given, it picks them
 * first, then creates the folder and a new file and streams the body into it in 8 KB chunks. When
 * a listener is set, each chunk updates one shared Progress object, and reportProgress hands that
 * object to the listener on the UI thread. Both streams are closed in the finally block whether
 * the copy succeeds or throws.
 */
package app.http.callback;

import android.text.TextUtils;

import app.core.AppContext;
import app.push.log.Logger;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>描述：下载文件转换</p>
 */
public class FileConverter implements com.lzy.okgo.convert.Converter<File> {

    /**
     * Computed once when the class loads, so AppContext must already hold the application before
     * the class is first used.
     */
    public static final String filesDirPath = AppContext.getApp().getFilesDir() + File.separator;

    public String fileName; //下载的文件名
    public String targetDir; //目标文件储存的文件夹路径
    public Callback<File> listener; //下载的回调

    public FileConverter(String destFileDir, String destFileName) {
        this.targetDir = destFileDir;
        this.fileName = destFileName;
        Logger.debug("目标文件存储的文件夹路径 : " + filesDirPath);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {

        String url = response.request().url().toString();
        //如果外面没有设置下载目录，就自己默认生成
        if (TextUtils.isEmpty(targetDir)) {
            // The field itself is overwritten, so a reused converter keeps this directory for
            // later responses.
            targetDir = filesDirPath;
        }

        //如果外面没有设置文件名，就根据响应和地址生成
        if (TextUtils.isEmpty(fileName)) {
            // HttpUtils derives the name from the response headers and the URL; like the
            // directory, it is stored back into the field.
            fileName = HttpUtils.getNetFileName(response, url);
        }

        //创建文件夹
        File dir = new File(targetDir);
        IOUtils.createFolder(dir);

        //创建文件
        File file = new File(dir, fileName);
        // The name is checked once only: an existing name gets the current millis and an
        // underscore as a prefix, and that new name is not tested again.
        if (file.exists()) {

            //文件已经存在时，在文件名前加上时间戳
            file = new File(dir, System.currentTimeMillis() + "_" + fileName);
        }
        IOUtils.createNewFile(file);

        InputStream is = null;
        byte[] buf = new byte[8192];

        FileOutputStream fos = null;
        try {

            ResponseBody body = response.body();
            // The empty file created above stays on disk when the body is null.
            if(body == null)
                return null;

            is = body.byteStream();
            // OkHttp reports -1 when the length is unknown, so totalSize can be -1.
            long total = body.contentLength();
            int len;

            //进度
            final Progress progress = new Progress();
            progress.totalSize = total;
            progress.fileName = fileName;
            progress.filePath = file.getAbsolutePath();
            progress.status = 2;
            progress.url = url;
            progress.tag = url;

            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {

                fos.write(buf, 0, len);

                //下载进度回调
                if (listener == null) continue;
                // The chunk length is passed to Progress.changeProgress, which hands the updated
                // object to the action.
                Progress.changeProgress(progress, len, new Progress.Action() {
                    @Override
                    public void call(Progress progress) {
                        reportProgress(progress);
                    }
                });

            }

            fos.flush();

            return file;

        } catch (Throwable ex) {

            throw ex;

        } finally {

            IOUtils.closeQuietly(is); //关闭输入流
            IOUtils.closeQuietly(fos); //关闭输出流
        }
    }

    /**
     * 在主线程执行进度的回调
     */
    public final void reportProgress(final Progress progress) {
        // The listener field is read only when the runnable runs on the UI thread, so it must
        // still be non-null then.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.downloadProgress(progress);
            }
        });
    }

    public void setListener(Callback<File> listener) {
        this.listener = listener;
    }
}
