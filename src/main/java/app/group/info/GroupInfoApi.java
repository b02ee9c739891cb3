/*
 * Abstract model contract for the group info screen: fetch the group's details and switch join
 * applications on or off, each reporting through an asynchronous callback.
 */
package app.group.info;

import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.base.mvp.AsyncPresenter;

public abstract class GroupInfoApi extends AsyncPresenter {

    public GroupInfoApi(boolean should404Retry) {
        super(should404Retry);
    }

    public abstract void fetchGroupInfo(String chatMessageType, String groupId, Callback<GroupInfoResp> callback);

    public abstract void modifyApply(boolean isApply, String groupId, Callback<String> callback);
}
