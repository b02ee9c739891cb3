package app.contact.callback;

/**
 * ContextLoader's result: done (with the server's message), failed, and after either (onComplete,
 * which the friend menu's callbacks hear as onFinish).
 */
public abstract class RemarkCallback {

    public void onSuccess(String msg) {
    }

    public void onError(String msg) {
    }

    /**
     * An override that skips super never reaches onFinish.
     */
    public void onComplete() {
        onFinish();
    }

    public void onFinish() {
    }
}
