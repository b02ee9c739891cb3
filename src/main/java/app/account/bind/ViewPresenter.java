/*
 * Binds BasePresenter to the page model and view types, forwarding the model, view and async flag.
 */
package app.account.bind;

import app.base.mvp.BasePresenter;

public abstract class ViewPresenter extends BasePresenter<PresenterBase, PresenterView> {

    public ViewPresenter(PresenterBase model, PresenterView v, boolean asyncView) {
        super(model, v, asyncView);
    }
}
