/*
 * Base presenter for adding a friend, pairing a UserInfoModel with an AddFriendView through
 * BasePresenter.
 */
package user.detail.friend.add;

import app.base.mvp.BasePresenter;

public abstract class AddFriendBasePresenter extends BasePresenter<UserInfoModel, AddFriendView> {
    public AddFriendBasePresenter(UserInfoModel userModel, AddFriendView view) {
        super(userModel, view);
    }
}
