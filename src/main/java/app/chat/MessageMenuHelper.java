package app.chat;

import com.oblaria.httpclient.model.request.ForbiddenUserListReq;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;

import app.http.HttpManager;
import app.http.callback.ResultCallback;

/** Reads a group's muted members. */
public class MessageMenuHelper {

    public static class Model {
        public void fetchForbiddenUsers(String page, String groupId, String keyword, ResultCallback<ForbiddenUserListResp> callback) {
            new ForbiddenUserListReq(page, groupId, keyword).setTag(this).enqueue(callback);
        }
    }

    private final Model model = new Model();

    public Model getModel() {
        return model;
    }

    public void detach() {
        HttpManager.cancel(model);
    }
}
