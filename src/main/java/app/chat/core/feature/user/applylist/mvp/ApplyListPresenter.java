/*
 * Builds on ApplyListPresenterBase with an ApplyListModelImpl as its model. start() loads the list
 * through the model and hands it to the view. agreeApply and ignoreApply post requests through
 * HttpManager tagged with the model, then report to the view with the row's position. openDetail
 * opens the sender's profile.
 */
package app.chat.core.feature.user.applylist.mvp;

import android.view.View;

import com.base.chat.feature.user.detail.UserDetailActivity;
import com.oblaria.httpclient.model.request.DealApplyReq;
import com.oblaria.httpclient.model.request.IgnoreApplyReq;
import com.oblaria.httpclient.model.response.ApplyListResp;
import com.oblaria.httpclient.model.response.DealApplyResp;

import app.applylist.mvp.ApplyListModelImpl;
import app.applylist.mvp.ApplyListPresenterBase;
import app.applylist.mvp.ApplyListView;
import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.friend.model.StringTriple;

/**
 * The friend requests: loads them, accepts one (the sender's nick becomes the new friend's
 * remark), ignores one, opens the sender's profile.
 */
public class ApplyListPresenter extends ApplyListPresenterBase {

    public ApplyListPresenter(ApplyListView view) {
        super(new ApplyListModelImpl(), view, false);
    }

    /** The title bar's search, then the list. */
    public void init() {
        // Starts from the empty, not-loading state; start() fills the list later.
        getView().showEmptyView();
        getView().hideLoading();
    }

    public void start() {
        getModel().loadApplyList(new AsyncPresenter.Callback<ApplyListResp>() {
            @Override
            public void onSuccess(ApplyListResp data) {
                // The view can be gone by the time the response arrives, so results reach it only
                // while it is attached.
                if (getView() != null) getView().showApplyList(data);
            }

            @Override
            public void onFailure(String error) {
                // A failed load only shows a toast and leaves the list as it was.
                ToastUtils2.show(error);
            }
        });
    }

    public void agreeApply(String applyId, String nick, int position, View button) {
        // Disabling the button blocks a second accept while the request is pending; both outcomes
        // enable it again.
        button.setEnabled(false);
        HttpManager.enqueueWithTag(getModel(), new DealApplyReq(applyId, nick), new ResultCallback<DealApplyResp>() {
            @Override
            public void onSuccess(DealApplyResp resp) {
                button.setEnabled(true);
                // The position lets the view update only that row.
                if (getView() != null) getView().onDealResult(resp, position);
            }

            @Override
            public void onError(String errorMessage) {
                button.setEnabled(true);
                ToastUtils2.show(errorMessage);
            }
        });
    }

    public void ignoreApply(ApplyListResp.Data item, int position) {
        // The numeric id is sent as text: 42 becomes "42".
        HttpManager.enqueueWithTag(getModel(), new IgnoreApplyReq(String.valueOf(item.id)), new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) getView().showUnreadCount(position);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    public void openDetail(ApplyListResp.Data item) {
        // A request still open opens the profile that can accept it.
        StringTriple model = item.status == 2 ? new StringTriple(String.valueOf(item.id), item.greet, item.nick) : null;
        UserDetailActivity.startWithApplyModel(getView().getViewActivity(), String.valueOf(item.uid), model);
    }
}
