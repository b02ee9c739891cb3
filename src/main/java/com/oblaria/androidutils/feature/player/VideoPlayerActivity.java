/*
 * Shows a full-screen video player for a URL passed in the launch intent, handing playback to a
 * PlayerPresenter that the lifecycle callbacks pause, resume and destroy, and that gets first say
 * on back presses. A download button asks for storage permission and then fetches the same URL
 * with OkGo, showing percentage progress in progressText. When the fetch succeeds, the file is
 * copied into gifPictureDir under a timestamp name with an extension taken from the URL. A
 * media-scanner broadcast then asks the gallery to index the copy.
 */
package com.oblaria.androidutils.feature.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.DialogTypes;
import app.base.ui.BaseActivity2;
import app.shared.core.databinding.VideoPlayerBinding;
import app.shared.core.feature.video.player.ActivityProvider;
import app.shared.core.feature.video.player.PlayerPresenter;
import app.common.core.listener.ClickListener;
import app.util.AppLog;
import app.base.util.ToastUtils2;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends BaseActivity2 implements ActivityProvider {
    /**
     * Created in onCreate; onPause, onResume, onDestroy and onBackPressed dereference it without a
     * null check.
     */
    public PlayerPresenter presenter;
    /**
     * Used only to check whether a file with the generated name already exists before a download
     * starts.
     */
    public String saveDir = PathUtils.getExternalAppDownloadPath() + File.separator + "GroupVideoAndPicture";
    /**
     * Evaluated once at class load; if external storage is not mounted at that moment, the fixed
     * path is used for the life of the process.
     */
    public static final String storageDir = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
            ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";//获取SD存储路径
    public static final String gifPictureDir = storageDir + "/gif_picture";
    /**
     * Taken from the binding in onCreate; download progress updates skip all work while it is
     * null.
     */
    public TextView progressText;

    /**
     * Any Context can launch the player; the URL travels in the intent under EXTRA_VIDEO_URL and
     * is read back by getVideoUrl.
     */
    public static void start(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);

        // A context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    // ----------------------------------------------------------------------
    // Activity Lifecycle
    // ----------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenUtils.setFullScreen(this);
        BarUtils.transparentStatusBar(this);

        // DialogTypes.VIDEO_PLAYER serves as the layout id here, and the result is cast to the
        // binding class generated for that layout.
        VideoPlayerBinding binding = (VideoPlayerBinding) DataBindingUtil.setContentView(this, DialogTypes.VIDEO_PLAYER);
        presenter = new PlayerPresenter(this);

        String url = getVideoUrl();
        // The URL is null when the activity was started without the extra, and it is passed to the
        // presenter unchanged.
        presenter.init(binding.playerView, url);
        progressText = binding.progressText;

        binding.downloadButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // A new permission request is built on every click; the rationale handler
                // re-issues the request through chain.again(true), and the callback starts the
                // download for the same URL the player received.
                PermissionUtils of = PermissionUtils.permission("STORAGE");
                of.rationale((activity, chain) -> chain.again(true));
                of.callback((allGranted, grantedList, deniedList, isPermanentlyDenied) -> {
                    startDownload(VideoPlayerActivity.this, url);
                });
                of.request();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * 保存下载的视频文件到本地相册
     */
    public static boolean saveToAlbum(Context context, String path, String extension) throws IOException {
        AppLog.debug("saveGifFile: SAVE_REAL_PATH=" + gifPictureDir);
        File fileFolder = new File(gifPictureDir);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }

        // Millisecond timestamp plus extension, for example 12345 and ".mp4" give "12345.mp4".
        String fileName = System.currentTimeMillis() + extension;
        File file = new File(fileFolder, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }

        String newPath = file.getPath();

        //复制下载的文件到新路径
        if (new File(path).exists()) {
            InputStream iS = new FileInputStream(path);
            FileOutputStream fOP = new FileOutputStream(newPath);
            //创建byte数组，作为存储数据的缓冲区
            byte[] buffer = new byte[1444];
            int len;
            while ((len = iS.read(buffer)) != -1) {
                fOP.write(buffer, 0, len);
            }
            iS.close();
            fOP.close();
        }

        //通知相册更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(newPath)));
        context.sendBroadcast(intent);
        return true;
    }

    public static void startDownload(VideoPlayerActivity activity, String path) {
        activity.download(path);
    }

    public final void download(String path) {
        AppLog.debugWithTag("VideoPlayerActivity", path);
        ToastUtils2.show("视频正在下载中...");
        // MD5 hex of the current millisecond count, so each download attempt gets a fresh name;
        // the extension comes from the URL.
        String fileName = EncryptUtils.encryptMD5ToString(System.currentTimeMillis() + "");
        String saveFilePath = fileName + getExtension(path);

        File fileEntity = new File(saveDir, saveFilePath);
        if (fileEntity.exists()) {
            AppLog.debug("------文件已下载");
            return;
        }

        File file = new File(saveDir, fileName);
        if (file.exists()) {
            file.length();
        }
        //下载文件并保存到相册
        OkGo.get(path).execute(new FileCallback() {

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                try {
                    File file = response.body();
                    String filePath = file.getPath();
                    // The extension is taken from the original URL again, not from the downloaded
                    // file's own name.
                    boolean isSave = saveToAlbum(Utils.getApp(), filePath, extensionOf(VideoPlayerActivity.this, path));
                    if (isSave) {
                        ToastUtils2.show("视频已保存到本地相册");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                try {
                    if (progressText != null) {
                        if (progressText.getVisibility() == View.GONE) {
                            progressText.setVisibility(View.VISIBLE);
                        }
                        // Float division avoids integer truncation to zero; 512 of 2048 bytes
                        // gives 0.25 * 100, shown as "25%".
                        String value = (int) (progress.currentSize * 1.0f / progress.totalSize * 100) + "%";
                        // Posting queues the text update on the view's UI thread instead of
                        // setting it from the callback directly.
                        progressText.post(() -> setProgressText(value));
                        // Integer division gives 1 once currentSize reaches totalSize, e.g. 2048 /
                        // 2048, and the label is hidden again.
                        if (progress.currentSize / progress.totalSize == 1) {
                            progressText.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setProgressText(String value) {
        getProgressText(VideoPlayerActivity.this).setText(value);
    }

    public static TextView getProgressText(VideoPlayerActivity activity) {
        return activity.progressText;
    }

    public static String extensionOf(VideoPlayerActivity activity, String path) {
        return activity.getExtension(path);
    }

    /**
     * Matches suffixes on a lower-cased copy, so "CLIP.MOV" gives ".mov"; any other ending,
     * including a URL with a trailing query string, falls back to ".jpg". A null path throws on
     * toLowerCase.
     */
    public final String getExtension(String path) {
        String ext = ".jpg";
        path = path.toLowerCase();
        if (path.endsWith(".png")) {
            ext = ".png";
        } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            ext = ".jpg";
        } else if (path.endsWith(".webp")) {
            ext = ".webp";
        } else if (path.endsWith(".gif")) {
            ext = ".gif";
        } else if (path.endsWith(".mp4")) {
            ext = ".mp4";
        } else if (path.endsWith(".mov")) {
            ext = ".mov";
        }
        return ext;
    }

    /**
     * Returns null when the launch intent carries no URL extra.
     */
    public final String getVideoUrl() {
        return getIntent().getStringExtra(EXTRA_VIDEO_URL);
    }

    @Override
    public Activity getHostActivity() {
        super.getActivity();
        return this;
    }

    @Override
    public void onBackPressed() {
        // When the presenter reports it handled the press, the activity stays open.
        if (presenter.handleBackPress()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Single key shared by start() for writing and getVideoUrl() for reading.
     */
    private static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";

}
