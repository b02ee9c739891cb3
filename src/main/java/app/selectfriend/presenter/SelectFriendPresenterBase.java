/*
 * Ties a friend-list model to a SelectFriendView through the generic base presenter, with the
 * model supplied by subclasses.
 */
package app.selectfriend.presenter;

import app.base.mvp.BasePresenter;

public abstract class SelectFriendPresenterBase extends BasePresenter<SelectFriendBasePresenter, SelectFriendView> {

    public SelectFriendPresenterBase(SelectFriendBasePresenter model, SelectFriendView view) {
        super(model, view);
    }


}
