/*
 * Model contract for loading a group's members and kicking one member, each reporting back through
 * a Callback; the kick also carries a flag for clearing data.
 */
package app.group.removemember.presenter;

import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.base.mvp.AsyncPresenter;

public abstract class RemoveMemberModel extends AsyncPresenter
{

    public abstract void fetchGroupUsers(
            String accountId,
            String key,
            String type, Callback<GroupUserListResp> callback
    );

    public abstract void kickMember(String callId, String uid,
            Callback<String> callback, boolean isClearData
    );
}
