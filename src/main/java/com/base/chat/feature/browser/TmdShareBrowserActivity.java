/*
 * Opens a browser screen on a share payload's link and lets the title bar's right button share
 * that payload. launch stores the ShareBean and its link in the intent. The right-click listener
 * calls showShareDialog, which builds one ShareHelper on first use from the bean read back out of
 * the intent. onActivityResult passes results on to that helper once it exists.
 */
package com.base.chat.feature.browser;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.oblaria.androidutils.feature.browser.TmdBrowserActivity;

import app.chat.core.feature.browser.ShareBean;
import app.common.core.listener.ClickListener;
import app.util.AppLog;
import app.common.share.ShareHelper;

public class TmdShareBrowserActivity extends TmdBrowserActivity {

    public ShareHelper shareHelper;

    /**
     * Reads shareBean.getLink() directly, so shareBean must not be null; KEY_SHARE_BEAN is the key
     * getShareBean reads back, while KEY_URL carries the link alone.
     */
    public static void launch(Context context, ShareBean shareBean) {
        AppLog.debug(String.valueOf(shareBean));
        Intent intent = new Intent(context, TmdShareBrowserActivity.class);
        intent.putExtra("KEY_SHARE_BEAN", shareBean);
        intent.putExtra("KEY_URL", shareBean.getLink());
        context.startActivity(intent);
    }

    @Override
    public View.OnClickListener getRightClickListener() {
        return new ClickListener() {
            @Override
            public void onViewClick(View view) {
                showShareDialog();
            }
        };
    }

    public ShareBean getShareBean() {
        return (ShareBean) getIntent().getSerializableExtra("KEY_SHARE_BEAN");
    }

    /**
     * Creates the helper on the first call and reuses it after that; its ShareInfo reads from the
     * bean captured at that moment, so a later intent change does not reach it.
     */
    public final void showShareDialog() {
        if (shareHelper == null) {
            final ShareBean shareBean = getShareBean();
            shareHelper = new ShareHelper(this, new ShareHelper.ShareInfo() {
                @Override
                public String getDescription() {
                    return shareBean.getDescription();
                }

                @Override
                public String getImageUrl() {
                    return shareBean.getImageUrl();
                }

                @Override
                public String getLink() {
                    return shareBean.getLink();
                }

                @Override
                public String getTitle() {
                    return shareBean.getTitle();
                }
            });
        }
        shareHelper.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skipped until showShareDialog has run at least once, because the helper only exists
        // after that.
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

}
