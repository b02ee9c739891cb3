/*
 * Keeps at most one message dialog tracked through a static weak reference to the last one shown.
 * show first moves to the UI thread, then uses the context and replaceExisting to decide whether
 * to dismiss the tracked dialog. It creates a new MessageDialog only when none is still showing.
 * The Builder only gathers arguments for show, and dismiss closes the tracked dialog and clears
 * the reference.
 */
package app.dialog.message;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.blankj.utilcode.util.ThreadUtils;
import app.dialog.BaseDialog;

import java.lang.ref.WeakReference;

public class DialogManager {
    /**
     * Weak so that a dialog no longer referenced elsewhere can be collected; getCurrent then
     * returns null.
     */
    private static WeakReference<MessageDialog> currentDialog;

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private int gravity = Gravity.START;
        private boolean cancelable = true;
        private boolean cancelOnTouchOutside = false;
        private MessageDialog.ClickListener listener = null;
        private DialogInterface.OnCancelListener cancelListener = null;
        private boolean replaceExisting = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setListener(MessageDialog.ClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Passes all gathered values to the static show, so the same thread hop and replacement
         * rules apply.
         */
        public void show() {
            DialogManager.show(context, message, gravity, cancelable, cancelOnTouchOutside,
                    listener, cancelListener, replaceExisting);
        }
    }

    /**
     * 显示dialog 完整的参数方法
     *
     * @param context 显示区域的context
     * @param message 消息内容
     */
    public static void show(final Context context,
                             final CharSequence message,
                             final int gravity,
                             final boolean cancelable,
                             final boolean cancelOnTouchOutside,
                             final MessageDialog.ClickListener listener,
                             final DialogInterface.OnCancelListener cancelListener,
                             final boolean replaceExisting) {
        // 非主线程则回到主线程进行操作
        if (!ThreadUtils.isMainThread()) {
            // Re-posts the whole call to the main thread and returns, so the checks below always
            // run on the UI thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show(context, message, gravity, cancelable, cancelOnTouchOutside,
                            listener, cancelListener, replaceExisting);
                }
            });
            return;
        }

        // 获取当前的dialog判断并进行响应处理
        BaseDialog currentDialog = getCurrent();
        // A dialog showing in a different context is always replaced; in the same context a
        // showing one is kept unless replaceExisting is set, and then no new dialog is shown.
        if (currentDialog != null) { // 只需要对非null的情况进行判断处理

            // 判断所属context是否一致
            if (currentDialog.getContext() != context) {
                // 如果不一致则直接进行替换
                dismiss();
                currentDialog = null;
            } else {
                // 对是否替换当前dialog的操作进行处理
                if (replaceExisting) {
                    // Example: with dialog D showing in context A, a call for A with
                    // replaceExisting false keeps D and shows nothing new; with true, D is
                    // dismissed and a new dialog replaces it.
                    dismiss();
                    currentDialog = null;
                }
            }
        }

        // 最后尝试进行dialog构建以及展示 (a kept dialog that has since been closed counts as none)
        if (currentDialog == null || !currentDialog.isShowing()) {
            // 创建dialog并保存其弱引用
            MessageDialog dialog = new MessageDialog(message, gravity, listener);
            // Overwrites the reference, so a previous dialog that was kept but is no longer
            // showing stops being tracked.
            DialogManager.currentDialog = new WeakReference<>(dialog);

            // 进行视图的添加以及相应的监听设置
            dialog.show(context, cancelable, cancelOnTouchOutside, cancelListener);
        }
    }

    /**
     * 获取当前展示的正在运行的Dialog
     * <p>
     * 注意此处可能出现非同一context的情况
     *
     * @return 正在运行的Dialog
     */
    public static MessageDialog getCurrent() {
        // Null when nothing has been shown, after dismiss clears the reference, or once the dialog
        // has been collected.
        return currentDialog == null ? null : currentDialog.get();
    }

    /**
     * 将当前dialog删除
     */
    public static void dismiss() {
        BaseDialog current = getCurrent();
        if (current != null) {
            current.dismiss();
            // Clearing the reference makes later getCurrent calls return null, so the next show
            // builds a fresh dialog.
            currentDialog.clear();
        }
    }
}
