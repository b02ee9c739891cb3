package app.contact.callback;

/** ContextLoader's result: done (with the server's message), failed, and after either. */
public abstract class RemarkCallback {

    public void onSuccess(String msg) {
    }

    public void onError(String msg) {
    }

    public void onComplete() {
    }
}
