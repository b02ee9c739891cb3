package app.chat.base.presenter.friend.callback;

/** The friend menu's delete result; onFinish comes after the success or the error. */
public abstract class RemarkCallback extends app.contact.callback.RemarkCallback {

    public void onFinish() {
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
