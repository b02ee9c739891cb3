package app.contact;

import android.content.Context;

import com.oblaria.httpclient.model.request.DelFriendReq;

import java.util.function.Supplier;

import app.contact.callback.RemarkCallback;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

/**
 * Friend actions of a profile screen: submit deletes the friend (/chat/delFriend). The screen's
 * context is asked for when an answer comes; once released, answers are dropped.
 */
public class ContextLoader {

    private Supplier<Context> context;

    public ContextLoader(Supplier<Context> context) {
        this.context = context;
    }

    public void submit(int uid, RemarkCallback callback) {
        // Tagged with this loader so release can cancel it.
        HttpManager.enqueueWithTag(this, new DelFriendReq(String.valueOf(uid)), new ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                // A success is dropped after release or once the context is gone.
                if (context == null || context.get() == null) return;
                callback.onSuccess(msg);
                callback.onComplete();
            }

            @Override
            public void onError(String errorMessage) {
                // An error is dropped only after release; a missing context still gets it.
                if (context == null) return;
                callback.onError(errorMessage);
                callback.onComplete();
            }
        });
    }

    /** The friend menu's name for submit. */
    public void deleteFriend(int uid, RemarkCallback callback) {
        submit(uid, callback);
    }

    public void detach() {
        release();
    }

    public void release() {
        // Cleared before cancelling, so an answer that still comes is dropped.
        context = null;
        HttpManager.cancel(this);
    }
}
