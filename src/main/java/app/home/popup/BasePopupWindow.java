/*
 * Base for popup windows: dismissing also cancels HttpManager requests tagged with this window,
 * then calls onDismissed; setupAndRefresh runs prepare before show.
 */
package app.home.popup;

import android.view.View;

import app.http.HttpManager;

/**
 * Functions:
 * PopupWindow基类
 **/
public abstract class BasePopupWindow extends BasePopup {

    public BasePopupWindow(View contentView) {
        super(contentView);
    }

    /**
     * 关闭时取消与本窗口关联的请求
     */
    @Override
    public void dismiss() {
        super.dismiss();
        HttpManager.cancel(this);
        onDismissed();
    }

    public void setupAndRefresh() {
        prepare();
        show();
    }
}
