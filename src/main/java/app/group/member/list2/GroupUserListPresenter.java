/*
 * Pages through a group's members. requestPage records the page and keyword, fetches that page and
 * hands the result or error to the view. refresh, reload and search restart from page 1, while
 * loadNextPage advances from the stored page with the stored keyword.
 */
package app.group.member.list2;

import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.http.callback.ResultCallback;

public class GroupUserListPresenter extends GroupUserListBasePresenter {

    public String keyword = null;
    public int pageIndex;

    public GroupUserListPresenter(GroupUserListView v) {
        super(new GroupUserListApiImpl(), v);
    }

    public void refresh() {
        getView().showLoading();
        // Unlike reload, this drops the current keyword by passing null.
        requestPage(1, null);
    }

    public final void requestPage(int pageIndex, String keyword) {
        // Stored before the request so loadNextPage and error reporting use the latest request's
        // values.
        this.pageIndex = pageIndex;
        this.keyword = keyword;
        String page = String.valueOf(pageIndex);
        String groupId = getView().getGroupId();
        getModel().fetchMembers(page, groupId, keyword, new ResultCallback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp resp) {
                if (getView() == null) {
                    return;
                }
                getView().setTotal(resp.totalRow);
                getView().showMembers(resp);
                getView().showRefreshing(true);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showError(msg, GroupUserListPresenter.this.pageIndex);
            }
        });
    }


    public void loadNextPage() {
        // Example: after page 2, this requests page 3. The field is incremented before the call,
        // so it already reads 3 even if that request fails.
        requestPage(++pageIndex, keyword);
    }

    public void reload() {
        requestPage(1, keyword);
    }

    public void search(String keyword) {
        requestPage(1, keyword);
    }
}
