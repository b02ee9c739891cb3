/*
 * Concrete request factory: built with the bind flag false, it turns the four share-card fields
 * into a ShareCardReq bound to this factory.
 */
package app.share.base;

import com.oblaria.httpclient.model.request.ShareCardReq;

public class DefaultShareCardFactory extends ShareCardRequestFactory {
    public DefaultShareCardFactory() {
        super(false);
    }

    @Override
    public ShareCardReq createRequest(String bizid, String avatar, String name, String type) {
        ShareCardReq req = new ShareCardReq(bizid, avatar, name, type);
        req.bindTo(this);
        return req;
    }
}
