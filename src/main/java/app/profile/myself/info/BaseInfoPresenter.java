/*
 * Fixes the presenter base's model and view types to InfoModel and InfoView.
 */
package app.profile.myself.info;

import app.base.mvp.BasePresenter;

public abstract class BaseInfoPresenter extends
        BasePresenter<InfoModel, InfoView> {

    public BaseInfoPresenter(InfoModel model, InfoView view) {
        super(model, view);
    }
}
