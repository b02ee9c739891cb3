/*
 * Binds BasePresenter to SmsModel and SmsView, forwarding the model, the view and the async flag.
 */
package app.account.bind.phone;

import app.base.mvp.BasePresenter;

public abstract class SmsPresenterBase extends BasePresenter<SmsModel, SmsView> {

    public SmsPresenterBase(SmsModel model, SmsView view, boolean async) {
        super(model, view, async);
    }
}
