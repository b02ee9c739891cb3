/*
 * Presenter base that binds the apply-list model to its view and passes the cacheable flag up to
 * BasePresenter.
 */
package app.applylist.mvp;

import app.base.mvp.BasePresenter;

public abstract class ApplyListPresenterBase extends BasePresenter<ApplyListModel, ApplyListView> {

    public ApplyListPresenterBase(ApplyListModel friendModel, ApplyListView friendView, boolean cacheable) {
        super(friendModel, friendView, cacheable);
    }

}
