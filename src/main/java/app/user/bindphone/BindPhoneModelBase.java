/*
 * Presenter base typed to BindPhoneModel and BindPhoneListener; the constructor hands its three
 * arguments straight to BasePresenter.
 */
package app.user.bindphone;

import app.base.mvp.BasePresenter;

public abstract class BindPhoneModelBase extends BasePresenter<BindPhoneModel, BindPhoneListener> {

    public BindPhoneModelBase(BindPhoneModel model, BindPhoneListener listener, boolean isStrong) {
        super(model, listener, isStrong);
    }
}
