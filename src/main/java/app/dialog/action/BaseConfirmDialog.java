/*
 * Template for a two-button confirm dialog. After the base setup, initView looks up the title,
 * cancel, confirm and message views in the confirm layout. It then hands each view to a bind hook
 * in that order.
 */
package app.dialog.action;

import android.widget.TextView;

import app.DialogIds;
import app.DialogTypes;
import app.dialog.BaseDialog;

public abstract class BaseConfirmDialog extends BaseDialog {
    @Override
    public int getLayoutId() {
        return DialogTypes.confirmDialog;
    }

    @Override
    public void initView() {
        super.initView();
        // 获取视图并绑定相应的监听
        TextView tvTitle = (TextView) findView(DialogIds.title);
        TextView tvCancel = (TextView) findView(DialogIds.cancel);
        TextView tvConfirm = (TextView) findView(DialogIds.confirm);
        TextView tvMessage = (TextView) findView(DialogIds.message);

        bindTitle(tvTitle);
        bindNegative(tvCancel);
        bindPositive(tvConfirm);
        bindMessage(tvMessage);
    }

    public abstract void bindTitle(TextView tvTitle);

    /**
     * Does nothing by default, so subclasses without a message can skip it.
     */
    public void bindMessage(TextView tvMessage){};

    public abstract void bindPositive(TextView tvConfirm);

    public abstract void bindNegative(TextView tvCancel);
}
