/*
 * Implements both operations as HTTP requests tagged with this model instance. Ownership transfer
 * unwraps a BaseResp envelope into either a success carrying the data or a failure carrying the
 * server message. The member-list request hands its callback straight to the request.
 */
package transfergroup.mvp;

import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.http.callback.TypedCallback;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.ChangeOwnerReq;
import com.oblaria.httpclient.model.request.GroupUserListReq;
import com.oblaria.httpclient.model.response.ChangeOwnerResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.lzy.okgo.model.Response;

public class TransferGroupModelImpl extends TransferGroupModel {

    @Override
    public void transferOwner(String gid, int uid, Callback<ChangeOwnerResp> callback) {

        // The request takes the member id as a string first and the group id second.
        ChangeOwnerReq req = new ChangeOwnerReq(String.valueOf(uid), gid);

        HttpManager.enqueueWithClientAndTag(this, req, new TypedCallback<BaseResp<ChangeOwnerResp>>() {

            @Override
            public void onError(Response<BaseResp<ChangeOwnerResp>> response) {
                super.onError(response);
                // Transport errors reach the caller only as the exception's message text.
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<ChangeOwnerResp>> response) {
                BaseResp<ChangeOwnerResp> baseResp = response.body();
                ChangeOwnerResp resp = baseResp.getData();
                // A response that arrives but is marked unsuccessful is reported as a failure with
                // the server's message, not as a success.
                if (baseResp.isSuccess()) {
                    callback.onSuccess(resp);
                } else {
                    callback.onFailure(baseResp.getMsg());
                }
            }
        });

    }


    @Override
    public void fetchGroupUsers(String page, String gid, String keyword, ResultCallback<GroupUserListResp> callback) {
        // 请求 接口
        GroupUserListReq req = new GroupUserListReq(gid, page, keyword);
        req.setTag(this);        // 设置标签
        req.enqueue(callback);

    }


}
