/*
 * Implements the model over HttpManager. Each method enqueues one request tagged with this
 * instance and unwraps the BaseResp envelope: present data goes to onSuccess, missing data to
 * onError with the server message, a transport failure to onError with the exception message, and
 * onFinish always ends in onComplete. createGroup keeps at most one creation request in flight
 * through the request field.
 */
package app.group.create.mvp;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.CreateGroupLimitReq;
import com.oblaria.httpclient.model.request.CreateGroupReq;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.oblaria.httpclient.model.response.CreateGroupResp;
import com.oblaria.httpclient.model.response.MailListResp;

import java.util.List;

import com.lzy.okgo.model.Response;
import app.base.mvp.AsyncPresenter.Callback;
import app.http.HttpManager;
import app.http.callback.TypedCallback;

public class CreateGroupModelImpl extends CreateGroupModel {

    /**
     * Non-null only while a create request is pending; onFinish clears it.
     */
    public CreateGroupReq request;

    @Override
    public void fetchLimit(Callback<CreateGroupLimitResp> c) {
        BaseReq req = new CreateGroupLimitReq();
        req.setTag(this);
        HttpManager.enqueue(req, new TypedCallback<BaseResp<CreateGroupLimitResp>>() {
            @Override
            public void onError(Response<BaseResp<CreateGroupLimitResp>> resp) {
                super.onError(resp);
                c.onError(resp.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<CreateGroupLimitResp>> resp) {
                CreateGroupLimitResp i = resp.body().getData();
                if (i != null) {
                    c.onSuccess(i);
                } else {
                    c.onError(resp.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                c.onComplete();
            }
        });
    }

    @Override
    public void fetchFriends(String keyword, Callback<List<MailListResp.Friend>> c) {
        HttpManager.enqueueWithTag(this, new MailListReq("1", keyword), new TypedCallback<BaseResp<MailListResp>>() {
            @Override
            public void onSuccess(Response<BaseResp<MailListResp>> resp) {
                BaseResp<MailListResp> i = resp.body();
                MailListResp body = i.getData();
                // An empty friend list still counts as success; only missing data or a null fd
                // list is reported as an error.
                if (body != null && body.fd != null) {
                    c.onSuccess(body.fd);
                } else {
                    c.onError(i.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResp<MailListResp>> resp) {
                super.onError(resp);
                c.onError(resp.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                c.onComplete();
            }
        });
    }

    @Override
    public void createGroup(String name, String ids, Callback<CreateGroupResp> c) {
        // A repeated call while one is pending returns without invoking the callback at all, so
        // that caller never receives onComplete.
        if (request != null) {
            return;
        }
        request = new CreateGroupReq(name, ids);
        HttpManager.enqueueWithClientAndTag(this, request, new TypedCallback<BaseResp<CreateGroupResp>>() {
            @Override
            public void onSuccess(Response<BaseResp<CreateGroupResp>> resp) {
                CreateGroupResp i = resp.body().getData();
                if (i != null) {
                    c.onSuccess(i);
                } else {
                    c.onError(resp.body().getMsg());
                }
            }

            @Override
            public void onError(Response<BaseResp<CreateGroupResp>> resp) {
                super.onError(resp);
                c.onError(resp.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cleared before onComplete so a callback that retries can send a new request.
                request = null;
                c.onComplete();
            }
        });
    }
}
