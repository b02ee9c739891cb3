/*
 * Adds a friend in two requests: a check with the target's id, then, only if the check succeeds,
 * the friend application with an empty second field. Both requests are tagged with this model, so
 * cancelling by that tag stops them. The callback gets onError on either failure and onApplyResult
 * on success unless the activity is finishing. onComplete is called once at the end of every path.
 */
package app.im.chat.data.friend;

import android.app.Activity;

import com.oblaria.httpclient.model.request.CheckAddFriendReq;
import com.oblaria.httpclient.model.request.FriendApplyReq;
import com.oblaria.httpclient.model.response.FriendApplyResp;

import app.base.mvp.AsyncPresenter;
import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.im.chat.data.friend.callback.AddFriendCallback;

/**
 * Adds a friend: checks that the user can be added (/chat/checkAddFriend), then sends the friend
 * request (/chat/friendApply). Requests are tagged with the model, so destroy cancels them.
 */
public class FriendModel extends AsyncPresenter {

    public void addFriend(int uid, AddFriendCallback callback, Activity activity) {
        String touid = String.valueOf(uid);
        HttpManager.enqueueWithTag(this, new CheckAddFriendReq(touid), new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer validation) {
                // The check's Integer result is not read; any success goes on to the application.
                apply(touid, callback, activity);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
                callback.onComplete();
            }
        });
    }

    private void apply(String touid, AddFriendCallback callback, Activity activity) {
        HttpManager.enqueueWithTag(this, new FriendApplyReq(touid, ""), new ResultCallback<FriendApplyResp>() {
            @Override
            public void onSuccess(FriendApplyResp data) {
                // A finishing activity skips the result, but onComplete still runs either way.
                if (!activity.isFinishing()) callback.onApplyResult(data);
                callback.onComplete();
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(errorMessage);
                callback.onComplete();
            }
        });
    }
}
