/*
 * Runs the forward screen: it pairs a chosen target with the view's current session, drives list
 * and search state in the view, and sends the forward request built by its model. The request
 * builder is passed in as the presenter's model, so getModel() returns it in sendForward. Each
 * view call first checks getView() for null, including the one inside the async success callback.
 */
package app.forward.presenter;

import android.app.Activity;

import app.base.util.ToastUtils2;
import app.forward.model.ForwardMessage;
import app.forward.model.ForwardParams;
import app.forward.model.SessionInfo;
import app.http.callback.ResultCallback;
import com.blankj.utilcode.util.StringUtils;

public class ForwardPresenter extends ForwardPresenterBase {

    public ForwardPresenter(ForwardView forwardView) {
        super(new DefaultForwardRequestBuilder(), forwardView, false);
    }

    public void forwardMessage(ForwardMessage message) {
        if (getView() != null) {
            String sessionId = getView().getSessionId();
            String sessionName = getView().getSessionName();
            SessionInfo sessionInfo = new SessionInfo(sessionId, sessionName);
            ForwardParams params = new ForwardParams(message, sessionInfo);
            getView().onForwardReady(params);
        }
    }

    public void resetView() {
        if (getView() != null) {
            getView().clearSelection();
            getView().resetList();
            getView().refreshList();
            getView().showEmpty();
        }
    }

    public void onSearchChanged(CharSequence s) {
        if (getView() != null) {
            // Null or zero-length text resets to the empty state; anything else, even whitespace,
            // is shown as the keyword.
            if (StringUtils.isEmpty(s)) {
                getView().showEmpty();
            } else {
                getView().showSearchKeyword(s.toString());
            }
        }
    }

    public void sendForward(String sessionId, String sessionName, String title, String content) {
        getModel().buildRequest(sessionId, sessionName, title, content)
                .execute(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtils2.show("转发成功");
                        if (ForwardPresenter.this.getView() != null) {
                            Activity activity = ForwardPresenter.this.getView().getActivity();
                            // Finishes the screen only while the activity is still alive, because
                            // the response can arrive after it was closed.
                            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // A failure only shows the message and keeps the screen open.
                        ToastUtils2.show(errorMessage);
                    }
                });
    }
}
