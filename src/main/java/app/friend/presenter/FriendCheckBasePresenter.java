/*
 * Binds the friend-check model to the friend-check view by passing both to the generic base
 * presenter.
 */
package app.friend.presenter;

import app.base.mvp.BasePresenter;

public abstract class FriendCheckBasePresenter extends BasePresenter<FriendCheckPresenter, FriendCheckView> {

    public FriendCheckBasePresenter(FriendCheckPresenter model, FriendCheckView view) {
        super(model, view);
    }
}
