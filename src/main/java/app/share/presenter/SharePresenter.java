/*
 * Drives the share screen through ShareView. It switches between list and empty states, reacts to
 * search text, pairs a chosen target with the view's share text, and sends the share-card request
 * built by the model factory. A successful send closes the view's activity.
 */
package app.share.presenter;

import android.app.Activity;

import com.oblaria.httpclient.model.request.ShareCardReq;

import app.http.callback.ResultCallback;
import app.share.model.ShareResult;
import app.share.model.ShareTarget;
import app.share.model.ShareText;
import app.download.StringUtils;
import app.base.util.ToastUtils2;

public class SharePresenter extends SharePresenterBase {
    public SharePresenter(ShareView view) {
        super(new DefaultShareCardRequestFactory(), view, false);
    }

    /**
     * Calls the view in a fixed order: loading is shown and then hidden, then the list, then the
     * empty state, so the view ends up in its empty state.
     */
    public void load() {
        getView().showLoading();
        getView().hideLoading();
        getView().showList();
        getView().showEmpty();
    }

    /**
     * Empty text returns the view to its empty state; any other text is passed on as a string.
     */
    public void onSearchTextChanged(CharSequence charSequence) {
        if(StringUtils.isEmpty(charSequence)) {
            getView().showEmpty();
        }
        else {
            getView().showSearchText(charSequence.toString());
        }
    }

    /**
     * 发送名片给转发好友
     */
    public void sendShareCard(String avatar, String fromName, String toId, String toName) {
        ShareCardReq request = getModel().buildRequest(
                avatar,
                fromName,
                toId,
                toName);

        request.submit(new ResultCallback<String>() {
            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }

            @Override
            public void onSuccess(String result) {
                // The view or its activity may be gone when the reply arrives, so finish is only
                // called on a live activity that is not already finishing.
                if(getView() != null) {
                    Activity activity = getView().getActivity();
                    if(activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }

            }
        });
    }

    /**
     * 提交要转发的名片
     */
    public void submitShareResult(ShareTarget target) {
        ShareText text = new ShareText(getView().getShareText());

        ShareResult result = new ShareResult(target, text);
        getView().showShareResult(result);
    }
}
