/*
 * Fixes BasePresenter's model and view types for the group-owner transfer presenter.
 */
package transfergroup.mvp;

import app.base.mvp.BasePresenter;

public abstract class TransferGroupPresenterBase extends BasePresenter<TransferGroupModel, TransferGroupView> {

    public TransferGroupPresenterBase(TransferGroupModel model, TransferGroupView view) {
        super(model, view);
    }
}
