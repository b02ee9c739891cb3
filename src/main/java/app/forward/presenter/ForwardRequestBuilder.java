/*
 * Model contract for the forward presenter: subclasses turn session and content fields into a
 * forward request, with caching fixed at construction.
 */
package app.forward.presenter;

import com.oblaria.httpclient.model.request.MsgForwardReq;

import app.base.mvp.AsyncPresenter;

public abstract class ForwardRequestBuilder extends AsyncPresenter {

    public ForwardRequestBuilder(boolean cacheable) {
        super(cacheable);
    }

    public abstract MsgForwardReq buildRequest(String sessionId, String sessionName, String title, String content);

}
