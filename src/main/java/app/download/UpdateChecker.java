package app.download;

import android.os.Build;

import com.app.main.R;
import com.oblaria.appupdate.entity.AppUpdate;
import com.oblaria.appupdate.entity.UpdateError;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.SysVersionReq;
import com.oblaria.httpclient.model.response.SysVersionResp;

import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.http.config.ServerUrlManager;
import app.update.UpdateDialog;
import app.util.ToastUtils2;
import h.b.a.d.d0;
import h.p.a.a;
import h.p.a.j.c;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class UpdateChecker {

    public static int sCheckCount = 0;

    public static boolean sStoragePrompted = false;

    public e.m.d.d_2 context;
    public UpdateInfoCallback updateInfoCallback;
    public NoUpdateCallback dismissListener;
    public boolean canShowDialog = false;
    public boolean isDownloading = false;

    public interface UpdateInfoCallback
    {
        void onVersionInfo(SysVersionResp response);
    }

    public interface NoUpdateCallback
    {
        void onNoUpdate();
    }

    public UpdateChecker(e.m.d.d_2 activity)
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
        HttpManager.cancelTag(this);
        this.context = null;
    }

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
        BaseReq<SysVersionResp> request = new SysVersionReq(h.b.a.d.d_2.g());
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
        sCheckCount += 1;
        // The first check is skipped once storage access was already requested.
        if (sStoragePrompted && sCheckCount == 1)
        {
        }
        else
        {
            d0 storage = d0.B("STORAGE");
            storage.D((activity, request) -> request.a(true));
            storage.q((isAll, grantedList, deniedList, deniedForeverList) -> onStorageGrantedFirst(isAll, grantedList, deniedList, deniedForeverList));
            storage.E();
        }
    }

    public void checkUpdateForceStorage()
    {
        sStoragePrompted = true;
        d0 storage = d0.B("STORAGE");
        storage.D((activity, request) -> request.a(true));
        storage.q((isAll, grantedList, deniedList, deniedForeverList) -> onStorageGrantedAgain(isAll, grantedList, deniedList, deniedForeverList));
        storage.E();
    }

    public final void showUpdateDialog(SysVersionResp response)
    {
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
                isDownloading = true;
                HttpManager.cancelTag(UpdateChecker.this);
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
            if (newVersionUrl == null)
            {
                updatePage.onError(UpdateError.NULL_DOWNLOAD_URL);
                return;
            }
            h.p.a.k.c.d_2 request = a.b(newVersionUrl);
            request.u(this);
            ((h.p.a.k.a) request).e(new h.p.a.d.d_2(h.b.a.d.d_2.b() + ".apk")
            {
                @Override
                public void b(h.p.a.j.d_2<File> httpResponse)
                {
                    super.b(httpResponse);
                }

                @Override
                public void c(h.p.a.j.d_2<File> httpResponse)
                {
                    if (isDownloading)
                    {
                        return;
                    }

                    UpdateDialog.downloadFinished = true;
                    updatePage.onDownloadComplete();
                    h.b.a.d.d_2.i(httpResponse.a());
                }

                @Override
                public void f(c progressInfo)
                {
                    super.f(progressInfo);
                    try
                    {
                        float percent = ((float) progressInfo.h_4 * 100.0f) / progressInfo.g;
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
        return h.b.a.d.d_2.g() + " 03310127";
    }
}
