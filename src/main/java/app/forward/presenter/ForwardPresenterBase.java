/*
 * Presenter base that uses a forward request builder as its model and passes the cacheable flag
 * up.
 */
package app.forward.presenter;

import app.base.mvp.BasePresenter;

public abstract class ForwardPresenterBase extends BasePresenter<ForwardRequestBuilder, ForwardView> {

    public ForwardPresenterBase(ForwardRequestBuilder requestBuilder, ForwardView forwardView, boolean cacheable) {
        super(requestBuilder, forwardView, cacheable);
    }

}
