/*
 * Implements each group operation by building a request object from its arguments, enqueuing it
 * through HttpManager with this presenter as tag, and turning the response into calls on the
 * caller's Callback. Responses arrive wrapped in BaseResp. Most handlers unwrap getData() and
 * choose between onSuccess and onError by a null check on the data or by isSuccess(). Delete and
 * leave also pass transport failures to onError with the exception message, after the base failure
 * handling runs. The methods share no state, so they may be called in any order.
 */
package app.group.info.mvp;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.DelGroupReq;
import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.request.GroupUserListReq;
import com.oblaria.httpclient.model.request.LeaveGroupReq;
import com.oblaria.httpclient.model.request.OperReq;
import com.oblaria.httpclient.model.request.SetGroupNumReq;
import com.oblaria.httpclient.model.response.DelGroupResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.chat.context.UserIdProvider;
import app.http.HttpManager;
import app.http.callback.EmptyResultCallback;
import app.http.callback.TypedCallback;
import app.base.util.ToastUtils2;
import com.lzy.okgo.model.Response;

public class GroupApiImpl extends GroupApi{
    @Override
    public void getGroupInfo(String name,String groupId, final Callback<GroupInfoResp> callback) {
        GroupInfoReq req = new GroupInfoReq(name,groupId);
        HttpManager.enqueueWithTag(this,
                req, new TypedCallback<BaseResp<GroupInfoResp>>() {
                    @Override
                    public void onSuccess(Response<BaseResp<GroupInfoResp>> response) {
                        GroupInfoResp respondBody = response.body().getData();
                        // Only non-null data reaches the caller. When getData() is null, neither
                        // onSuccess nor onError is called, so a caller waiting on this callback
                        // gets no result.
                        if(respondBody!=null) {
                            callback.onSuccess(respondBody);
                        }
                    }
                });
    }

    @Override
    public void getGroupMembers(String id, String page, final Callback<GroupUserListResp> callback) {
        // Unlike the other methods, the tag is set on the request itself, and EmptyResultCallback
        // hands over an already unwrapped GroupUserListResp, so there is no BaseResp or null check
        // here. The third request argument is passed as null.
        BaseReq req = new GroupUserListReq(id, page, null);
        req.setTag(this);
        HttpManager.enqueue(req, new EmptyResultCallback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp respondBody) {
                callback.onSuccess(respondBody);
            }
        });
    }

    @Override
    public void operateGroup(String groupId, final Callback<String> callback) {
        OperReq req = OperReq.forGroup(groupId);
        // A failure reaches the caller through onError with the server message.
        HttpManager.enqueueWithClientAndTag(this, req, new TypedCallback<BaseResp<String>>() {
            @Override
            public void onSuccess(Response<BaseResp<String>> response) {
                BaseResp<String> httpResp = response.body();
                // Success is decided by the server flag, not by the data, so getData() is passed
                // on as it is, even when it is null.
                if (httpResp.isSuccess()) {
                    callback.onSuccess(httpResp.getData());
                } else {
                    callback.onError(httpResp.getMsg());
                }
            }
        });
    }

    @Override
    public void setGroupNumber(String groupId,String groupNo, String groupNoFlag, final Callback<String> callback) {
        SetGroupNumReq req = new SetGroupNumReq(groupId,groupNo, groupNoFlag);
        HttpManager.enqueueWithClientAndTag(this,req, new TypedCallback<BaseResp<String>>() {
            @Override
            public void onSuccess(Response<BaseResp<String>> response) {
                BaseResp<String> httpResp = response.body();
                if (httpResp.isSuccess()) {
                    callback.onSuccess(httpResp.getData());
                } else {
                    // On a non-success reply the server message is only shown as a toast, and the
                    // caller's callback is not invoked.
                    ToastUtils2.show(httpResp.getMsg());
                }
            }
        });
    }

    @Override
    public void deleteGroup(String id, final Callback<DelGroupResp> callback) {
        // Appending "" turns the current user id into a String, which is sent together with the
        // group id.
        DelGroupReq req = new DelGroupReq(UserIdProvider.getUserId()+"", id);
        HttpManager.enqueueWithTag(this, req, new TypedCallback<BaseResp<DelGroupResp>>() {
            @Override
            public void onSuccess(Response<BaseResp<DelGroupResp>> response) {
                DelGroupResp respondBody = response.body().getData();
                // Null data counts as failure, and the server message goes to onError.
                if (respondBody != null) {
                    callback.onSuccess(respondBody);
                } else {
                    callback.onError(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Response<BaseResp<DelGroupResp>> response) {
                // The base TypedCallback handling runs first, then the caller receives the
                // exception message through onError.
                super.onFailure(response);
                callback.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void leaveGroup(String id, final Callback<String> callback) {
        LeaveGroupReq req = new LeaveGroupReq(UserIdProvider.getUserId()+"", id);

        HttpManager.enqueueWithTag(this,
                req, new TypedCallback<BaseResp<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResp<String>> response) {
                        String respondBody = response.body().getData();
                        // Same rule as deleteGroup: a non-null data string means success,
                        // otherwise the server message goes to onError.
                        if(respondBody!=null) {
                            callback.onSuccess(respondBody);
                        }else{
                            callback.onError(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Response<BaseResp<String>> response) {
                        super.onFailure(response);
                        callback.onError(response.getException().getMessage());
                    }
                });
    }

}
