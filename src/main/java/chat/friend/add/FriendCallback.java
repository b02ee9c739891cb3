package chat.friend.add;

import com.oblaria.httpclient.model.response.AddFriendResp;
import com.oblaria.httpclient.model.response.FriendApplyResp;

/** FriendRepository's result: the request sent (null when added at once), the error, the end. */
public abstract class FriendCallback {

    /**
     * Every method is empty, so a subclass overrides only the results it needs.
     */
    public void onApplySuccess(FriendApplyResp response) {
    }

    public void onSuccess(AddFriendResp response) {
    }

    public void onError(String errorMsg) {
    }

    public void onComplete() {
    }
}
