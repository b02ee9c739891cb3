/*
 * Checks the server for a newer app version and, when one applies, shows an update dialog that can
 * download and install the package. The check starts either directly through requestVersion or
 * after a storage-permission request, which calls requestVersion whether or not access was
 * granted. Its result goes to updateInfoCallback first and then either to showUpdateDialog or to
 * dismissListener. Network work is tagged with the checker instance, so release and a dialog
 * cancel can stop it through HttpManager.cancel.
 */
package app.download;

import android.os.Build;

import com.app.main.R;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.oblaria.appupdate.entity.AppUpdate;
import com.oblaria.appupdate.entity.UpdateError;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.SysVersionReq;
import com.oblaria.httpclient.model.response.SysVersionResp;

import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.http.config.ServerUrlManager;
import app.update.UpdateDialog;
import app.base.util.ToastUtils2;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class UpdateChecker {

    /**
     * Static, so the count is shared by every instance for the whole process and only ever grows;
     * only its value of 1 changes behaviour in checkUpdateWithStorage.
     */
    public static int sCheckCount = 0;

    public static boolean sStoragePrompted = false;

    public androidx.fragment.app.FragmentActivity context;
    public UpdateInfoCallback updateInfoCallback;
    public NoUpdateCallback dismissListener;
    /**
     * Only matters for updateType 3: with the default false, such an update shows no dialog and
     * goes to dismissListener instead.
     */
    public boolean canShowDialog = false;
    /**
     * Set to true only when the dialog is cancelled; the download callback then skips marking
     * completion and installing, so it acts as a cancelled flag despite its name.
     */
    public boolean isDownloading = false;

    public interface UpdateInfoCallback
    {
        void onVersionInfo(SysVersionResp response);
    }

    public interface NoUpdateCallback
    {
        void onNoUpdate();
    }

    public UpdateChecker(androidx.fragment.app.FragmentActivity activity)
    {
        this.context = activity;
        this.updateInfoCallback = null;
        this.dismissListener = null;
    }

    public void setUpdateInfoCallback(UpdateInfoCallback callback)
    {
        this.updateInfoCallback = callback;
    }

    public void setCanShowDialog(boolean show)
    {
        this.canShowDialog = show;
    }

    public void release()
    {
        // Stops requests tagged with this checker; context is then null, so showUpdateDialog must
        // not be reached afterwards.
        HttpManager.cancel(this);
        this.context = null;
    }

    /**
     * The granted flag and lists are ignored, so a denied request still goes on to the version
     * check.
     */
    private void onStorageGrantedFirst(boolean granted, List grantedList, List deniedList, List deniedForeverList)
    {
        requestVersion();
    }

    private void onStorageGrantedAgain(boolean granted, List grantedList, List deniedList, List deniedForeverList)
    {
        requestVersion();
    }

    public final void requestVersion()
    {
        BaseReq<SysVersionResp> request = new SysVersionReq(AppUtils.getAppVersionName());
        // The tag is what HttpManager.cancel(this) in release and onCancel matches on.
        request.setTag(this);
        request.enqueue(new ResultCallback<SysVersionResp>()
        {
            @Override
            public void onError(String message)
            {
                if (dismissListener != null)
                {
                    dismissListener.onNoUpdate();
                }
            }

            @Override
            public void onSuccess(SysVersionResp response)
            {
                if (updateInfoCallback != null)
                {
                    updateInfoCallback.onVersionInfo(response);
                }
                // updateInfoCallback has already seen the response, even when no update is
                // offered. Example: updateStatus 1, updateType 3, canShowDialog false gives no
                // dialog and one onNoUpdate call.
                if (response.getUpdateStatus() == 1)
                {
                    if (response.getUpdateType() != 3 || canShowDialog)
                    {
                        showUpdateDialog(response);
                    }
                    else if (dismissListener != null)
                    {
                        dismissListener.onNoUpdate();
                    }
                }
                else if (dismissListener != null)
                {
                    dismissListener.onNoUpdate();
                }
            }
        });
    }

    public void checkUpdateWithStorage()
    {
        // Counted before the check below, so the first call ever made sees 1 and every later call
        // sees 2 or more.
        sCheckCount += 1;
        // The first check is skipped once storage access was already requested.
        if (sStoragePrompted && sCheckCount == 1)
        {
        }
        else
        {
            PermissionUtils storage = PermissionUtils.permission(PermissionConstants.STORAGE);
            // The rationale step re-requests straight away instead of showing an explanation.
            storage.rationale((activity, request) -> request.again(true));
            storage.callback((isAll, grantedList, deniedForeverList, deniedList) -> onStorageGrantedFirst(isAll, grantedList, deniedList, deniedForeverList));
            storage.request();
        }
    }

    public void checkUpdateForceStorage()
    {
        // Setting this before requesting means the next first call to checkUpdateWithStorage in
        // this process does nothing at all, with no version request and no callback.
        sStoragePrompted = true;
        PermissionUtils storage = PermissionUtils.permission(PermissionConstants.STORAGE);
        storage.rationale((activity, request) -> request.again(true));
        storage.callback((isAll, grantedList, deniedForeverList, deniedList) -> onStorageGrantedAgain(isAll, grantedList, deniedList, deniedForeverList));
        storage.request();
    }

    public final void showUpdateDialog(SysVersionResp response)
    {
        // updateType 2 makes the update forced; the download URL is made absolute through
        // ServerUrlManager.
        AppUpdate update = new AppUpdate.Builder(ServerUrlManager.getFullUrl(response.getDownloadPath()))
                .updateResourceId(R.layout.tmd_dialog_update2)
                .forceUpdate(response.getUpdateType() == 2)
                .updateTitle(String.format(Locale.getDefault(), "发现新版本v%s", response.getVersionName()))
                .updateInfo(response.getUpdateInfo())
                .manualUpdateUrl(response.getManualUrl())
                .build();

        new UpdateDialog(this.context, update)
        {
            @Override
            public void onCancel()
            {
                super.onCancel();
                if (dismissListener != null)
                {
                    dismissListener.onNoUpdate();
                }
                // Raised after super.onCancel and before cancelling, so a download that still
                // completes will not install.
                isDownloading = true;
                HttpManager.cancel(UpdateChecker.this);
            }

            @Override
            public void onMessage(String message)
            {
                super.onMessage(message);
                ToastUtils2.show(message);
            }

            @Override
            public void startDownload()
            {
                // On API 30 the package is downloaded here instead of by the dialog.
                if (Build.VERSION.SDK_INT == 30)
                {
                    downloadUpdate(this, update);
                }
                else
                {
                    super.startDownload();
                }
            }
        }.show();
    }

    public final void downloadUpdate(UpdateDialog updatePage, AppUpdate appUpdate)
    {
        try
        {
            String newVersionUrl = appUpdate.getNewVersionUrl();
            // A null URL reports NULL_DOWNLOAD_URL to the dialog and starts no request; other
            // exceptions while building the request are only printed.
            if (newVersionUrl == null)
            {
                updatePage.onError(UpdateError.NULL_DOWNLOAD_URL);
                return;
            }
            Request request = OkGo.get(newVersionUrl);
            // The file is saved under the app name plus ".apk", so each download uses the same
            // name.
            request.tag(this);
            ((GetRequest) request).execute(new FileCallback(AppUtils.getAppName() + ".apk")
            {
                @Override
                public void onError(Response<File> httpResponse)
                {
                    super.onError(httpResponse);
                }

                @Override
                public void onSuccess(Response<File> httpResponse)
                {
                    // Returns without telling the dialog anything once the user has cancelled.
                    if (isDownloading)
                    {
                        return;
                    }

                    // The static flag is set before the dialog is told, and installation uses the
                    // downloaded file as the response body.
                    UpdateDialog.downloadFinished = true;
                    updatePage.onDownloadComplete();
                    AppUtils.installApp(httpResponse.body());
                }

                @Override
                public void downloadProgress(Progress progressInfo)
                {
                    super.downloadProgress(progressInfo);
                    try
                    {
                        // Example: 5,000,000 of 20,000,000 bytes gives 25. An unknown total of 0
                        // does not throw here, because float division yields Infinity or NaN,
                        // which the int cast turns into Integer.MAX_VALUE or 0.
                        float percent = ((float) progressInfo.currentSize * 100.0f) / progressInfo.totalSize;
                        updatePage.onProgress((int) percent);
                    }
                    catch (Exception e2)
                    {
                        e2.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
        }
    }

    public static String getVersionTag()
    {
        // Returns the version name, a space and a fixed suffix, for example "1.2.0 03310127".
        return AppUtils.getAppVersionName() + " 03310127";
    }
}
