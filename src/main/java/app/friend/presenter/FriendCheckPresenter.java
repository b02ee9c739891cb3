/*
 * Model contract for fetching a user's friendship flag asynchronously by numeric id.
 */
package app.friend.presenter;

import app.base.mvp.AsyncPresenter;

public abstract class FriendCheckPresenter extends AsyncPresenter {

    public abstract void loadFriendStatus(int uid, Callback<Integer> callback);
}
