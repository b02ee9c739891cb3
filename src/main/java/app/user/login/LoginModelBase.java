/*
 * Builds its own LoginModelImpl and hands it, with the view, to BasePresenter.
 */
package app.user.login;

import app.base.mvp.BasePresenter;

public abstract class LoginModelBase extends BasePresenter<LoginModel, RegisterConfigListener> {

    public LoginModelBase(RegisterConfigListener listener) {
        super(new LoginModelImpl(), listener);
    }
}
