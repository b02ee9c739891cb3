/*
 * Abstract presenter that binds the @-member model and view, forwarding both plus restoreMapper to
 * BasePresenter.
 */
package app.group.at.presenter;

import app.base.mvp.BasePresenter;

public abstract class AtPresenter extends BasePresenter<AtModel, AtView> {
    public AtPresenter(AtModel model, AtView view, boolean restoreMapper) {
        super(model, view, restoreMapper);
    }
}
