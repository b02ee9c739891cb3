/*
 * Builds forward requests that are not cacheable from session and content fields, and tags each
 * request with this builder instance.
 */
package app.forward.presenter;

import com.oblaria.httpclient.model.request.MsgForwardReq;

public class DefaultForwardRequestBuilder extends ForwardRequestBuilder {

    public DefaultForwardRequestBuilder() {
        super(false);
    }

    @Override
    public MsgForwardReq buildRequest(String sessionId, String sessionName, String title, String content) {
        MsgForwardReq req = new MsgForwardReq(sessionId, sessionName, title, content);
        req.setTag(this);
        return req;
    }
}
