/*
 * Network model for the group info screen. fetchGroupInfo forwards a typed request's result
 * unchanged, while modifyApply goes through HttpManager and unwraps the server envelope itself.
 * Both tag their requests with this model instance.
 */
package app.group.info;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.request.ModifyApplyReq;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class GroupInfoApiImpl extends GroupInfoApi {

    public GroupInfoApiImpl() {
        // Passes false for the base class's should404Retry flag.
        super(false);
    }

    @Override
    public void fetchGroupInfo(String chatMessageType, String groupId, Callback<GroupInfoResp> callback) {
        BaseReq<GroupInfoResp> httpReq = new GroupInfoReq(chatMessageType, groupId);
        httpReq.setTag(this);
        httpReq.enqueue(new ResultCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                callback.onSuccess(resp);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    @Override
    public void modifyApply(boolean isApply, String groupId, Callback<String> callback) {
        HttpManager.enqueueWithClientAndTag(this, new ModifyApplyReq(isApply, groupId), new TypedCallback<BaseResp<String>>() {
            @Override
            public void onError(Response<BaseResp<String>> resp) {
                // Base error handling runs first, then the exception's message is handed to the
                // caller.
                super.onError(resp);
                callback.onError(resp.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<String>> resp) {
                // An HTTP success can still carry a server-side failure, so the body's success
                // flag decides the outcome. On failure the body's message goes to onError instead
                // of the data.
                if (resp.body().isSuccess()) {
                    callback.onSuccess(resp.body().getData());
                } else {
                    callback.onError(resp.body().getMsg());
                }
            }
        });
    }
}
