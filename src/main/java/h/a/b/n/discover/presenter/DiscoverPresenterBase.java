/*
 * Wires every discovery presenter to a new DiscoverTabPresenterImpl as its model, alongside the
 * given view.
 */
package h.a.b.n.discover.presenter;

import app.base.mvp.BasePresenter;

public abstract class DiscoverPresenterBase extends BasePresenter<DiscoverTabPresenter, DiscoverView> {
    public DiscoverPresenterBase(DiscoverView mView) {
        super(new DiscoverTabPresenterImpl(), mView, false);
    }
}
