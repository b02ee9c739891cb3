package app.base.listener;

import app.base.util.ToastUtils2;

/** A request callback that takes only the result; an error is shown as a toast. */
public abstract class ResultCallback<T> extends app.http.callback.ResultCallback<T> {

    public abstract void onResult(T data);

    @Override
    public void onSuccess(T data) {
        onResult(data);
    }

    @Override
    public void onError(String errorMessage) {
        // A null or empty message shows nothing, because ToastUtils2.show skips it.
        ToastUtils2.show(errorMessage);
    }
}
