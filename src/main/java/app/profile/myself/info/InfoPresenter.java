/*
 * Connects the profile view to InfoModelImpl: initView delegates back to the view, loadData
 * fetches the profile for the view's id and either shows it or toasts the error, and onDestroy
 * releases the ContextLoader.
 */
package app.profile.myself.info;

import android.content.Context;

import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.AsyncPresenter.Callback;
import app.base.util.ToastUtils2;
import app.contact.ContextLoader;

public class InfoPresenter extends BaseInfoPresenter {

    /**
     * Remark name from the last successful load; null until then.
     */
    public String remarkName;
    /**
     * Gets its context lazily through getContext, which reads the view's activity at call time.
     */
    public final ContextLoader helper = new ContextLoader(this::getContext);

    public InfoPresenter(InfoView view) {
        super(new InfoModelImpl(), view);
    }

    private Context getContext() {
        return getView().getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.release();
    }

    public void initView() {
        getView().initView();
    }

    public void loadData() {
        getModel().loadUserInfo(getView().getUid(), new Callback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp account) {
                remarkName = account.remarkname;
                getView().showUserInfo(account);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                ToastUtils2.showToast(msg);
            }
        });
    }
}
