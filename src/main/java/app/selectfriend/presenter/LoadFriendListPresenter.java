/*
 * Fetches the friend list from the server for a keyword and passes either the parsed friends or an
 * error message to the model callback.
 */
package app.selectfriend.presenter;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.http.HttpManager;
import app.http.callback.TypedCallback;

import com.lzy.okgo.model.Response;

import java.util.List;

public class LoadFriendListPresenter extends SelectFriendBasePresenter {

    @Override
    public void loadFriends(String keyword, Callback<List<MailListResp.Friend>> callback) {
        // Each call makes a new request tagged with this object, and the keyword is passed through
        // unchanged, including null.
        HttpManager.enqueueWithTag(this, new MailListReq("1", keyword), new TypedCallback<BaseResp<MailListResp>>() {
            @Override
            public void onSuccess(Response<BaseResp<MailListResp>> response) {
                BaseResp<MailListResp> baseResp = response.body();
                MailListResp mailListResp = baseResp.getData();
                // Both the payload and its friend list must be present; otherwise the server
                // message is reported as the error.
                if (mailListResp != null && mailListResp.fd != null) {
                    callback.onSuccess(mailListResp.fd);
                } else {
                    callback.onError(baseResp.getMessage());
                }
            }

            @Override
            public void onError(Response<BaseResp<MailListResp>> response) {
                super.onError(response);
                // A failed request reports the exception's message after the base callback has
                // done its own handling.
                callback.onError(response.getException().getMessage());
            }
        });
    }
}
