/*
 * Fetches groups over HTTP with a mail-list request that carries the keyword and is tagged with
 * this model. The response becomes either a group list or an error message for the callback.
 */
package app.group.select.presenter;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.http.HttpManager;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class GroupListModelImpl extends GroupListModel {
    @Override
    public void loadGroups(String keyword, Callback<List<MailListResp.Group>> callback) {
        HttpManager.enqueueWithTag(this, new MailListReq("2", keyword), new TypedCallback<BaseResp<MailListResp>>() {
            @Override
            public void onError(Response<BaseResp<MailListResp>> response) {
                super.onError(response);
                // The failure text passed on is the message of the transport exception.
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<MailListResp>> response) {
                BaseResp<MailListResp> resp = response.body();
                MailListResp data = resp.getData();
                // Missing data or a missing group list counts as a failure and carries the
                // server's message. An empty list is still delivered as a result.
                if (data != null && data.group != null) {
                    callback.onResult(data.group);
                } else {
                    callback.onFailure(resp.getMessage());
                }
            }
        });
    }

}
