package chat.friend.deal;

import com.oblaria.httpclient.model.response.DealApplyResp;

/** DealRepository's result: the new friendship, the error, and after either. */
public abstract class DealCallback {

    /**
     * Empty defaults. DealRepository calls onComplete right after onSuccess or onError.
     */
    public void onSuccess(DealApplyResp response) {
    }

    public void onError(String errorMsg) {
    }

    public void onComplete() {
    }
}
