/*
 * Presenter for the share screen: it turns search input and target picks into ShareView calls, and
 * sends a share card through its own DefaultShareCardFactory, closing the host activity on
 * success.
 */
package app.share.base;

import android.app.Activity;

import com.oblaria.httpclient.model.request.ShareCardReq;

import app.http.callback.ResultCallback;
import app.share.model2.MessageText;
import app.share.model2.ShareSelection;
import app.share.model2.ShareTarget;
import app.download.StringUtils;
import app.base.util.ToastUtils2;

public class SharePresenter extends ShareCardPresenterBase {
    public SharePresenter(ShareView view) {
        super(new DefaultShareCardFactory(), view, false);
    }

    /**
     * Calls the view in a fixed order (show loading, hide loading, show list, show empty), so the
     * last state applied is the empty one.
     */
    public void resetView() {
        getView().showLoading();
        getView().hideLoading();
        getView().showList();
        getView().showEmpty();
    }

    /**
     * An empty query switches to the empty state; any other text goes to the view as the search
     * keyword.
     */
    public void onSearchChanged(CharSequence s) {
        if (StringUtils.isEmpty(s)) {
            getView().showEmpty();
        } else {
            getView().setSearchText(s.toString());
        }
    }

    /**
     * Builds the request via getModel(), the factory passed in the constructor. On success the
     * view's activity is finished only if the view is still attached and the activity is neither
     * finishing nor destroyed; on failure the error text is toasted.
     */
    public void sendShareCard(String bizid, String avatar, String name, String type) {
        ShareCardReq req = getModel().createRequest(bizid, avatar, name, type);
        req.executeRaw(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    Activity activity = getView().getActivity();
                    if (activity != null
                            && !activity.isFinishing() && !activity.isDestroyed()
                    ) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
            }
        });
    }

    /**
     * Wraps the view's current share message with the chosen target and hands the pair back to the
     * view.
     */
    public void onTargetSelected(ShareTarget target) {
        MessageText messageText = new MessageText(getView().getShareMessage());
        ShareSelection shareSelection = new ShareSelection(target, messageText);
        getView().onShareSelected(shareSelection);
    }
}
