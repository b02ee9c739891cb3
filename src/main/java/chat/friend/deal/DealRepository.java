/*
 * Sends the accept request and reports its answer. The answer goes to DealCallback once, and
 * onComplete follows. After release(), any answer that still arrives is ignored.
 */
package chat.friend.deal;

import android.content.Context;

import com.oblaria.httpclient.model.request.DealApplyReq;
import com.oblaria.httpclient.model.response.DealApplyResp;

import java.util.function.Supplier;

import app.http.HttpManager;
import app.http.callback.ResultCallback;

/**
 * Accepts a friend request (/chat/dealApply): tid is the request, action the remark the new friend
 * gets. Once released (the screen gone), answers are dropped.
 */
public class DealRepository {

    /**
     * Works only as a flag: release() sets it to null, and the callbacks check for null. Its value
     * is never read.
     */
    private Supplier<Context> context;

    public DealRepository(Supplier<Context> context) {
        this.context = context;
    }

    public void deal(String tid, String action, DealCallback callback) {
        // The request is tagged with this object, so release() can cancel it with
        // HttpManager.cancel(this).
        HttpManager.enqueueWithTag(this, new DealApplyReq(tid, action), new ResultCallback<DealApplyResp>() {
            @Override
            public void onSuccess(DealApplyResp resp) {
                // Checked first, so after release() neither onSuccess nor onComplete runs.
                if (context == null) return;
                callback.onSuccess(resp);
                // onComplete always comes after onSuccess or onError, so clean-up for both cases
                // belongs there.
                callback.onComplete();
            }

            @Override
            public void onError(String errorMessage) {
                if (context == null) return;
                callback.onError(errorMessage);
                callback.onComplete();
            }
        });
    }

    public void release() {
        // Cleared before the cancel, so an answer already on its way is dropped by the null
        // checks.
        context = null;
        HttpManager.cancel(this);
    }
}
