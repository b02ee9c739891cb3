/*
 * Adapts FriendModel's addFriend to FriendCallback. Each AddFriendCallback event is passed
 * straight to the FriendCallback method of the same role, with the same argument, and nothing is
 * added or filtered on the way.
 */
package chat.friend.add;

import android.app.Activity;

import com.oblaria.httpclient.model.response.AddFriendResp;
import com.oblaria.httpclient.model.response.FriendApplyResp;

import app.im.chat.data.friend.FriendModel;
import app.im.chat.data.friend.callback.AddFriendCallback;

/** The profile's way to add a friend: FriendModel under FriendCallback's names. */
public class FriendRepository extends FriendModel {

    /**
     * callback must not be null, because each of the four forwards calls it directly; the activity
     * goes to addFriend unchanged.
     */
    public void sendFriendRequest(int uid, FriendCallback callback, Activity activity) {
        addFriend(uid, new AddFriendCallback() {
            @Override
            public void onApplyResult(FriendApplyResp data) {
                callback.onApplySuccess(data);
            }

            @Override
            public void onAdded(AddFriendResp resp) {
                callback.onSuccess(resp);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        }, activity);
    }

    /**
     * Ends the model's work through the inherited destroy(); call it when the profile screen goes
     * away.
     */
    public void release() {
        destroy();
    }
}
