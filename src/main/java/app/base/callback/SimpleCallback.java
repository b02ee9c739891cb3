package app.base.callback;

/** A request callback for requests sent for their effect: only an error is of interest. */
public abstract class SimpleCallback<T> extends app.http.callback.ResultCallback<T> {
    /**
     * Success is ignored; subclasses handle onError.
     */
    @Override
    public void onSuccess(T data) {
    }
}
