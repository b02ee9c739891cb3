/*
 * Abstract AsyncPresenter that subclasses extend to build the ShareCardReq sent for a share; the
 * bind flag goes straight to AsyncPresenter.
 */
package app.share.base;

import com.oblaria.httpclient.model.request.ShareCardReq;

import app.base.mvp.AsyncPresenter;

public abstract class ShareCardRequestFactory extends AsyncPresenter {
    public ShareCardRequestFactory(boolean isBind) {
        super(isBind);
    }

    public abstract ShareCardReq createRequest(String bizid, String avatar, String name, String type);
}
