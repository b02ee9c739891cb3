/*
 * Offers an app update described by an AppUpdate. The constructor inflates the update's own layout
 * and fills in the title and notes. It also hides cancel and blocks cancelling when the update is
 * forced, and wires confirm to startDownload. startDownload hands the URL to another app through a
 * view intent. onProgress and onDownloadComplete are called from outside to drive the progress
 * bar, and onCancel and onMessage are empty hooks for a subclass.
 */
package app.update;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.main.R;
import com.oblaria.appupdate.entity.AppUpdate;
import com.oblaria.appupdate.entity.UpdateError;

/**
 * Offers a new version: title, notes, update and (unless forced) cancel, with download progress.
 */
public class UpdateDialog extends Dialog {
    public static boolean downloadFinished;

    private final FragmentActivity activity;
    private final AppUpdate update;
    private final ProgressBar progress;

    public UpdateDialog(FragmentActivity activity, AppUpdate update) {
        super(activity);
        this.activity = activity;
        this.update = update;
        setContentView(update.getUpdateResourceId());
        // For a forced update neither back nor a touch outside cancels the dialog; the cancel
        // button is hidden as well.
        setCancelable(!update.isForceUpdate());
        ((TextView) findViewById(R.id.update_title_tv)).setText(update.getUpdateTitle());
        ((TextView) findViewById(R.id.update_info_tv)).setText(update.getUpdateInfo());
        progress = findViewById(R.id.update_progress);
        View cancel = findViewById(R.id.update_cancel_btn);
        cancel.setVisibility(update.isForceUpdate() ? View.GONE : View.VISIBLE);
        // dismiss runs before the onCancel hook, so the hook sees the dialog already closed.
        cancel.setOnClickListener(v -> {
            dismiss();
            onCancel();
        });
        findViewById(R.id.update_confirm_btn).setOnClickListener(v -> startDownload());
    }

    public void onCancel() {
    }

    public void onMessage(String message) {
    }

    /** Hands the download to the system, falling back to the manual download page. */
    public void startDownload() {
        // The new-version URL wins, and the manual page is used only when it is null. Only a null
        // in both gives NULL_DOWNLOAD_URL; an empty string is passed on as it is.
        String url = update.getNewVersionUrl() != null ? update.getNewVersionUrl() : update.getManualUpdateUrl();
        if (url == null) {
            onError(UpdateError.NULL_DOWNLOAD_URL);
            return;
        }
        // ACTION_VIEW on the URL hands it to whichever installed app handles that link, typically
        // a browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void onError(UpdateError error) {
        // The error goes out through onMessage, which does nothing unless a subclass overrides it.
        onMessage("下载失败：" + error);
    }

    public void onProgress(int percent) {
        // The bar becomes visible on the first progress call. percent is read against the bar's
        // range, which is 0 to 100 unless the layout sets another max.
        progress.setVisibility(View.VISIBLE);
        progress.setProgress(percent);
    }

    public void onDownloadComplete() {
        progress.setProgress(100);
        // After a forced update the dialog stays open with a full bar; any other update closes it.
        if (!update.isForceUpdate()) {
            dismiss();
        }
    }
}
