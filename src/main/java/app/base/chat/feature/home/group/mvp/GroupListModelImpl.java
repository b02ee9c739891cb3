/*
 * Fetches the group list over HTTP and passes either the response's group list or the error
 * message to the caller's callback.
 */
package app.base.chat.feature.home.group.mvp;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import app.base.mvp.AsyncPresenter;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

import java.util.List;

public class GroupListModelImpl extends GroupListModel {
    @Override
    public void loadGroups(AsyncPresenter.Callback<List<MailListResp.Group>> callback) {
        BaseReq request = new MailListReq("2", null);
        // With this cache mode the request goes to the network first and reads a cached response
        // only when the network request fails.
        request.setCachePolicy(com.lzy.okgo.cache.CacheMode.REQUEST_FAILED_READ_CACHE);
        request.setTag(this);
        HttpManager.enqueue(request, new ResultCallback<MailListResp>() {
            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }

            @Override
            public void onSuccess(MailListResp result) {
                callback.onSuccess(result.group);
            }
        });
    }
}
