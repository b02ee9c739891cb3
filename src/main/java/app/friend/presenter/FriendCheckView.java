/*
 * View contract that receives whether the checked user is a friend.
 */
package app.friend.presenter;

import app.base.mvp.BaseView;

public interface FriendCheckView extends BaseView {

    void showFriendStatus(boolean isFriend);
}
