/*
 * Fixes the presenter's model type to the share card request factory and its view type to
 * ShareView.
 */
package app.share.presenter;

import app.base.mvp.BasePresenter;

public abstract class SharePresenterBase extends BasePresenter<ShareCardRequestFactory, ShareView> {
    public SharePresenterBase(ShareCardRequestFactory requestFactory, ShareView view, boolean isAsync) {
        super(requestFactory, view, isAsync);
    }

}
