/*
 * Fetches a contact list for an id and keyword through HttpManager. fetchMailList cancels the
 * previous request, stores the new one and uses it as its own tag, so cancelRequest targets
 * exactly that call. destroy cancels in the same way. The caller's Callback receives either the
 * data or an error message.
 */
package app.search.tab;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.base.mvp.AsyncPresenter;
import app.http.HttpManager;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class MailListPresenter extends AsyncPresenter {

    /**
     * 联系人请求
     */
    public MailListReq request;

    @Override
    public void destroy() {
        super.destroy();
        cancelRequest();
    }

    public final void cancelRequest() {
        if (null != request) {
            HttpManager.cancel(request);
        }
    }

    /**
     * 搜索联系人
     */
    public void fetchMailList(String id, String keyword, final Callback<MailListResp> callback) {
        // Cancels the previous call first, so a newer keyword replaces the request for an older
        // one.
        cancelRequest();
        request = new MailListReq(id, keyword);
        HttpManager.enqueueWithTag(request, request, new TypedCallback<BaseResp<MailListResp>>() {
            @Override
            public void onSuccess(Response<BaseResp<MailListResp>> response) {
                BaseResp<MailListResp> res = response.body();
                MailListResp data = res.getData();
                // A reply without data is reported as an error carrying the server's message.
                if (null == data) {
                    callback.onError(res.getMessage());
                } else {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Response<BaseResp<MailListResp>> response) {
                super.onError(response);
                // Transport failures pass on the exception's message.
                callback.onError(response.getException().getMessage());
            }
        });
    }

}
