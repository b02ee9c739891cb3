package lib.main.ui.feature.curr.detail.presenter;

import android.app.Activity;

import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.mvp.BaseView;

/** The my-profile screen as its presenter sees it. */
public interface CurrDetailView extends BaseView {
    Activity getActivity();

    void showUserInfo(UserCurrResp userCurrResp);
}
