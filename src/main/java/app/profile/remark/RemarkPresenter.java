/*
 * Drives the remark screen: loadData issues two requests back to back, for the shown user's
 * profile (keeping its remark name) and for the current user, and onSubmitClick sends the remark
 * through the shared ContextLoader, closing the activity on success. startModify opens the editor
 * with the last loaded remark name, and onDestroy releases the helper.
 */
package app.profile.remark;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.base.chat.feature.curr.modify.ModifyActivity;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.AsyncPresenter.Callback;
import app.base.util.ToastUtils2;
import app.contact.ContextLoader;
import app.contact.callback.RemarkCallback;
import lib.main.ui.feature.curr.modify.model.ExtraKeys;

public class RemarkPresenter extends BaseRemarkPresenter {

    public String remarkName;
    public final ContextLoader helper = new ContextLoader(this::getContext);

    public RemarkPresenter(RemarkView view) {
        super(new RemarkModelImpl(), view);
    }

    private Context getContext() {
        return getView().getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.release();
    }

    public void onSubmitClick(final View view) {
        // Disables the button so it cannot be tapped again until onComplete re-enables it.
        view.setEnabled(false);
        String remoteUid = getView().getUid();
        // The uid must be a decimal integer string, e.g. "1024" becomes 1024; Integer.parseInt
        // throws NumberFormatException otherwise.
        helper.submit(Integer.parseInt(remoteUid), new RemarkCallback() {
            @Override
            public void onSuccess(String remarkName) {
                // The view or activity may be gone when the reply arrives, so each check returns
                // early instead of finishing it.
                if (getView() == null) return;
                Activity activity = getView().getActivity();
                if (activity == null || activity.isFinishing() || activity.isDestroyed())
                    return;
                activity.finish();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtils2.showToast(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.setEnabled(true);
            }
        });
    }

    public void startModify(Context context, String name) {
        // remarkName is null until a profile load succeeds, so the editor then receives null as
        // its last argument.
        ModifyActivity.start(context, ExtraKeys.USER_REMARK_NAME, name, remarkName);
    }

    public void initView() {
        getView().initView();
    }

    public void loadData() {
        getModel().loadUserInfo(getView().getUid(), new Callback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp account) {
                remarkName = account.remarkname;
                // The two requests are independent and may answer in either order; each checks
                // getView() first, since the view can be null by then.
                if (getView() != null){
                    getView().showUserInfo(account);
                }
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtils2.showToast(msg);
            }
        });
        getModel().loadCurrUser(new Callback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                super.onSuccess(resp);
                if (getView() != null){
                    getView().showCurrUser(resp);
                }
            }
        });
    }
}
