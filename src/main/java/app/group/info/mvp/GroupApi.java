/*
 * Declares the group operations a presenter runs asynchronously: fetching group info and a page of
 * members, operating on a group, setting its number, deleting it and leaving it. Each method
 * returns nothing and reports its outcome only through the Callback it is given.
 */
package app.group.info.mvp;

import com.oblaria.httpclient.model.response.DelGroupResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.base.mvp.AsyncPresenter;

public abstract  class GroupApi extends AsyncPresenter {
    public abstract void getGroupInfo(String name, String groupId, Callback<GroupInfoResp> callback);
    public abstract void getGroupMembers(String id, String page, Callback<GroupUserListResp> callback);

    public abstract void operateGroup(String groupId, Callback<String> callback);

    public abstract void setGroupNumber(String groupId,String groupNo,String groupNoFlag,Callback<String> callback);

    public abstract void deleteGroup(String id, Callback<DelGroupResp> delGroupRespCallback);

    public abstract void leaveGroup(String id, Callback<String> leaveGroupRespCallback);
}
