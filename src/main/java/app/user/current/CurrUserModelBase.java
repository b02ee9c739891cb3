/*
 * Presenter base typed to CurrUserModel and CurrUserListener; constructor arguments pass straight
 * to BasePresenter.
 */
package app.user.current;

import app.base.mvp.BasePresenter;

public abstract class CurrUserModelBase extends BasePresenter<CurrUserModel, CurrUserListener> {

    public CurrUserModelBase(CurrUserModel model, CurrUserListener listener, boolean isStrong) {
        super(model, listener, isStrong);
    }
}
