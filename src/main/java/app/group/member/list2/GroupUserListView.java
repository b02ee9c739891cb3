/*
 * View contract for the member list: supplies the group id and receives the loading state, the
 * total count, member pages and errors tagged with a page index.
 */
package app.group.member.list2;

import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.base.mvp.BaseView;

public interface GroupUserListView extends BaseView {

    void showLoading();

    void setTotal(int total);

    String getGroupId();

    void showMembers(GroupUserListResp resp);

    void showError(String msg, int pageIndex);

    void showRefreshing(boolean error);
}
