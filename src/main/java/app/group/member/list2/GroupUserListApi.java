/*
 * Abstract model for the paged group member list: fetch one page of members, optionally filtered
 * by a keyword.
 */
package app.group.member.list2;

import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.base.mvp.AsyncPresenter;
import app.http.callback.ResultCallback;

public abstract class GroupUserListApi extends AsyncPresenter {

    public abstract void fetchMembers(String pageIndex, String groupId, String keyword, ResultCallback<GroupUserListResp> callback);
}
