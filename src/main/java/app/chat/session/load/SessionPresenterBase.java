/*
 * Binds a SessionLoader to a SessionView and passes postOnMain through to BasePresenter unchanged.
 */
package app.chat.session.load;

import app.base.mvp.BasePresenter;

public abstract class SessionPresenterBase extends BasePresenter<SessionLoader, SessionView> {

    public SessionPresenterBase(SessionLoader sessionLoader, SessionView sessionView, boolean postOnMain) {
        super(sessionLoader, sessionView, postOnMain);
    }

}
