/*
 * Network model for the remove member screen that sends its requests through HttpManager, tagged
 * with this model. fetchGroupUsers reports only non-null data. kickMember allows one kick request
 * in flight: kickRequest is set when a kick is sent and cleared in onFinish, so a call made while
 * one is pending returns at once.
 */
package app.group.removemember.presenter;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.GroupUserListReq;
import com.oblaria.httpclient.model.request.KickGroupReq;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.http.HttpManager;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class RemoveMemberModelImpl extends RemoveMemberModel
{

    private KickGroupReq kickRequest;

    @Override
    public void fetchGroupUsers(
            String accountId,
            String key,
            String type,
            Callback<GroupUserListResp> callback
    )
{
        // The request takes key first and then accountId, which differs from the parameter order
        // of this method.
        GroupUserListReq request = new GroupUserListReq(key, accountId, type);
        HttpManager.enqueueWithTag(this, request, new TypedCallback<BaseResp<GroupUserListResp
            >>()
        {
            @Override
            public void onSuccess(Response<BaseResp<GroupUserListResp>> response)
{
                GroupUserListResp userListResp = response.body().getData();
                // When the body holds no data, the callback gets neither success nor error.
                if (userListResp != null)
                {
                    callback.onSuccess(userListResp);
                }
            }
        });
    }

    @Override
    public void kickMember(
            String callId,
            String uid,
            Callback<String> callback,
            boolean isClearData
    )
{
        // While a kick is already in flight, this call is dropped with no callback.
        if (kickRequest != null) return;

        kickRequest = new KickGroupReq(callId, uid, isClearData);

        HttpManager.enqueueWithClientAndTag(this, kickRequest, new
            TypedCallback<BaseResp<String>>()
        {
            @Override
            public void onFailure(Response<BaseResp<String>> response)
{
                super.onFailure(response);
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<String>> response)
{
                BaseResp<String> baseResp = response.body();
                String changeUserId = baseResp.getData();
                // A delivered response can still report failure, in which case its message goes to
                // onError.
                if (baseResp.isSuccess())
                {
                    callback.onSuccess(changeUserId);
                }
                else
                {
                    callback.onError(baseResp.getMessage());
                }
            }

            @Override
            public void onFinish()
{
                super.onFinish();
                // Clearing here, after either success or failure, lets the next kick through.
                kickRequest = null;
            }
        });
    }
}
