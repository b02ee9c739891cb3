/*
 * Builds each share card request directly from its four fields and binds it to this factory as
 * owner; it passes false as the async flag.
 */
package app.share.presenter;

import com.oblaria.httpclient.model.request.ShareCardReq;

public class DefaultShareCardRequestFactory extends ShareCardRequestFactory {
    public DefaultShareCardRequestFactory() {
        super(false);
    }

    @Override
    public ShareCardReq buildRequest(String avatar, String fromName, String toId, String toName) {
        ShareCardReq req = new ShareCardReq(avatar, fromName, toId, toName);
        req.bindOwner(this);
        return req;
    }
}
