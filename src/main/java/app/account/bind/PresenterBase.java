/*
 * Abstract model base that only forwards the async flag to AsyncPresenter.
 */
package app.account.bind;

import app.base.mvp.AsyncPresenter;

public abstract class PresenterBase extends AsyncPresenter {

    public PresenterBase(boolean async) {
        super(async);
    }
}
