package app.im.chat.data.friend.callback;

import com.oblaria.httpclient.model.response.AddFriendResp;
import com.oblaria.httpclient.model.response.FriendApplyResp;

/**
 * Result of asking to add a friend: onApplyResult with the request kept for the other user's
 * approval, or null when the user takes friends without approval and is a friend now.
 */
public abstract class AddFriendCallback {

    public void onApplyResult(FriendApplyResp data) {
    }

    public void onAdded(AddFriendResp resp) {
    }

    /**
     * The request's error text; onComplete still follows.
     */
    public void onError(String message) {
    }

    /** After either result or the error. */
    public void onComplete() {
    }
}
