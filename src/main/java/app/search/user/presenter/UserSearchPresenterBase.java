/*
 * Base that pairs a user-search model with a UserSearchView; subclasses supply the model.
 */
package app.search.user.presenter;

import app.base.mvp.BasePresenter;

public abstract class UserSearchPresenterBase extends BasePresenter<UserSearchModelBase, UserSearchView> {

    public UserSearchPresenterBase(UserSearchModelBase model, UserSearchView view) {
        super(model, view);
    }

}
