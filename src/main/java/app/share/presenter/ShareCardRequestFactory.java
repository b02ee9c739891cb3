/*
 * Presenter-based factory for share card requests; subclasses choose the async flag and how each
 * request is constructed.
 */
package app.share.presenter;

import com.oblaria.httpclient.model.request.ShareCardReq;

import app.base.mvp.AsyncPresenter;

public abstract class ShareCardRequestFactory extends AsyncPresenter {
    public ShareCardRequestFactory(boolean isAsync) {
        super(isAsync);
    }

    public abstract ShareCardReq buildRequest(String avatar, String fromName, String toId, String toName);
}
