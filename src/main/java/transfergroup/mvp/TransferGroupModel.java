/*
 * Declares the two network operations the transfer screen needs: handing group ownership to a
 * member, and fetching one page of group members filtered by keyword.
 */
package transfergroup.mvp;

import com.app.common.mvp.BaseModel;
import app.http.callback.ResultCallback;
import com.oblaria.httpclient.model.response.ChangeOwnerResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;

public abstract class TransferGroupModel extends BaseModel {

    public abstract void transferOwner(String gid, int uid,  Callback<ChangeOwnerResp> callback);

    public abstract void fetchGroupUsers(String page, String gid, String keyword, ResultCallback<GroupUserListResp> callback);

}
