/*
 * Sends one member list page request, tagged with this model, straight to the caller's callback.
 */
package app.group.member.list2;

import com.oblaria.httpclient.model.request.GroupUserListReq;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.http.HttpManager;
import app.http.callback.ResultCallback;

public class GroupUserListApiImpl extends GroupUserListApi {

    @Override
    public void fetchMembers(String pageIndex, String groupId, String keyword, ResultCallback<GroupUserListResp> callback) {
        // The request constructor takes the group id before the page index, the reverse of this
        // method's parameter order.
        GroupUserListReq httpReq = new GroupUserListReq(groupId, pageIndex, keyword);
        HttpManager.enqueueWithTag(this, httpReq, callback);
    }
}
