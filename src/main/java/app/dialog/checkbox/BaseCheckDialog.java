/*
 * Template for a confirm dialog with a checkbox. After the base setup, initView finds the title,
 * cancel, confirm, message and checkbox views in the check layout and passes each to its abstract
 * bind hook in that order. Subclasses must implement every hook, including the message one.
 */
package app.dialog.checkbox;

import android.widget.CheckBox;
import android.widget.TextView;

import app.DialogIds;
import app.DialogTypes;
import app.dialog.BaseDialog;

public abstract class BaseCheckDialog extends BaseDialog {
    @Override
    public int getLayoutId() {
        return DialogTypes.checkDialog;
    }

    @Override
    public void initView() {
        super.initView();
        // 获取视图并绑定相应的监听
        TextView tvTitle = (TextView) findView(DialogIds.title);
        TextView tvCancel = (TextView) findView(DialogIds.cancel);
        TextView tvConfirm = (TextView) findView(DialogIds.confirm);
        TextView tvMessage = (TextView) findView(DialogIds.message);
        CheckBox cb = (CheckBox) findView(DialogIds.checkbox);

        bindTitle(tvTitle);
        bindNegative(tvCancel);
        bindPositive(tvConfirm);
        bindMessage(tvMessage);
        bindCheckBox(cb);
    }

    public abstract void bindTitle(TextView tvTitle);

    public abstract void bindMessage(TextView tvMessage);

    public abstract void bindPositive(TextView tvConfirm);

    public abstract void bindNegative(TextView tvCancel);

    public abstract void bindCheckBox(CheckBox cb);
}
