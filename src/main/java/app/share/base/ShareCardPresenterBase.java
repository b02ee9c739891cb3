/*
 * Abstract presenter base pairing a share-card request factory as model with a ShareView,
 * forwarding its constructor arguments to BasePresenter.
 */
package app.share.base;

import app.base.mvp.BasePresenter;

public abstract class ShareCardPresenterBase extends BasePresenter<ShareCardRequestFactory, ShareView> {
    public ShareCardPresenterBase(ShareCardRequestFactory asyncPresenter, ShareView view, boolean isBind) {
        super(asyncPresenter, view, isBind);
    }
}
