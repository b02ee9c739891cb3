/*
 * Contract for the user-search model: a paged user search and a group join, each answering through
 * a Callback.
 */
package app.search.user.presenter;

import com.oblaria.httpclient.model.response.UserSearchResp;

import app.base.mvp.AsyncPresenter;

public abstract class UserSearchModelBase extends AsyncPresenter {

    public abstract void searchUsers(String keyword, int page, Callback<UserSearchResp> callback);

    public abstract void joinGroup(int joinmode, String groupId, String comment, String groupno, Callback<String> callback);

}
