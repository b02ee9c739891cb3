/*
 * Base presenter for handling a friend application, pairing a DealApplyModel with a DealApplyView.
 */
package user.detail.friend.deal;

import app.base.mvp.BasePresenter;

public abstract class DealApplyBasePresenter extends BasePresenter<DealApplyModel, DealApplyView> {
    public DealApplyBasePresenter(DealApplyModel userModel, DealApplyView view) {
        super(userModel, view);
    }
}
