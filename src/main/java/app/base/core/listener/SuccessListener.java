package app.base.core.listener;

import app.http.callback.ResultCallback;

/**
 * A request callback that only cares about success; errors are left alone.
 */
public abstract class SuccessListener<T> extends ResultCallback<T> {

    /**
     * Errors are dropped without any message; subclasses override this to report them.
     */
    @Override
    public void onError(String errorMessage) {
    }
}
