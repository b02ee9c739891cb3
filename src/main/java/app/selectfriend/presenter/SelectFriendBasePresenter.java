/*
 * Model contract for loading the friends that match a keyword, delivered asynchronously as a list.
 */
package app.selectfriend.presenter;

import com.oblaria.httpclient.model.response.MailListResp;

import app.base.mvp.AsyncPresenter;

import java.util.List;

public abstract class SelectFriendBasePresenter extends AsyncPresenter {

    public abstract void loadFriends(String keyword, Callback<List<MailListResp.Friend>> callback);
}
