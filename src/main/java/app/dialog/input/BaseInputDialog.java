/*
 * Template for a single-input dialog. After the base setup, initView finds the title, text field,
 * cancel and confirm views in the input layout and passes each to its abstract bind hook. The
 * field is bound before the buttons that later read it.
 */
package app.dialog.input;

import android.widget.EditText;
import android.widget.TextView;

import app.DialogIds;
import app.DialogTypes;
import app.dialog.BaseDialog;

/**
 * 基于布局的弹窗，需要实现其抽象方法进行操作处理
 */

public abstract class BaseInputDialog extends BaseDialog {
    @Override
    public int getLayoutId() {
        return DialogTypes.inputDialog;
    }

    @Override
    public void initView() {
        super.initView();
        // 获取视图并绑定相应的监听
        TextView tvTitle = (TextView) findView(DialogIds.title);
        EditText et = (EditText) findView(DialogIds.input);
        TextView tvCancel = (TextView) findView(DialogIds.cancel);
        TextView tvConfirm = (TextView) findView(DialogIds.confirm);

        bindTitle(tvTitle);
        bindInput(et);
        bindNegative(tvCancel);
        bindPositive(tvConfirm);
    }

    public abstract void bindTitle(TextView tvTitle);

    public abstract void bindInput(EditText et);

    public abstract void bindPositive(TextView tvConfirm);

    public abstract void bindNegative(TextView tvCancel);
}
