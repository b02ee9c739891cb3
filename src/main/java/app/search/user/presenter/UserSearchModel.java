/*
 * Network side of user search. It sends group-join and user-search requests through HttpManager,
 * tagged with the model itself, and turns the replies into Callback results. joinGroup reports
 * failures with toasts, so its callback sees only success. searchUsers reports every outcome to
 * its callback.
 */
package app.search.user.presenter;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.GroupAddReq;
import com.oblaria.httpclient.model.request.UserSearchReq;
import com.oblaria.httpclient.model.response.UserSearchResp;

import app.base.util.ToastUtils2;
import app.http.HttpManager;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class UserSearchModel extends UserSearchModelBase {

    @Override
    public void joinGroup(int joinmode, String groupId, String comment, String groupno, Callback<String> callback) {
        // Tagged with this model, the same tag searchUsers uses, so both kinds of request share
        // one tag.
        HttpManager.enqueueWithClientAndTag(this, new GroupAddReq(groupId, comment, groupno), new TypedCallback<BaseResp<String>>() {
            @Override
            public void onSuccess(Response<BaseResp<String>> response) {
                BaseResp<String> res = response.body();
                // An unsuccessful reply shows the server message as a toast, and the callback is
                // not called.
                if (res.isSuccess()) {
                    callback.onSuccess(res.getData());
                } else {
                    ToastUtils2.show(res.getMessage());
                }
            }

            @Override
            public void onError(Response<BaseResp<String>> response) {
                super.onError(response);
                ToastUtils2.show("数据异常，请重试！");
            }

        });
    }

    @Override
    public void searchUsers(String keyword, int page, Callback<UserSearchResp> callback) {
        // The page number is sent as a string, passed before the keyword.
        UserSearchReq request = new UserSearchReq(String.valueOf(page), keyword);
        HttpManager.enqueueWithTag(this, request, new TypedCallback<BaseResp<UserSearchResp>>() {
            @Override
            public void onSuccess(Response<BaseResp<UserSearchResp>> response) {
                // Null data counts as failure, which lets the presenter roll back its page
                // counter.
                UserSearchResp data = response.body().getData();
                if (null != data) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<BaseResp<UserSearchResp>> response) {
                super.onError(response);
                // Transport errors pass on the exception's message as the failure text.
                callback.onFailure(response.getException().getMessage());
            }
        });
    }

}
