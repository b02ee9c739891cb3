/*
 * Fixes the presenter base's model and view types to RemarkModel and RemarkView.
 */
package app.profile.remark;

import app.base.mvp.BasePresenter;

public abstract class BaseRemarkPresenter extends
        BasePresenter<RemarkModel, RemarkView> {

    public BaseRemarkPresenter(RemarkModel model, RemarkView view) {
        super(model, view);
    }
}
