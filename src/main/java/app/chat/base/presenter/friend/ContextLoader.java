package app.chat.base.presenter.friend;

import android.content.Context;

import java.util.function.Supplier;

import app.chat.base.presenter.friend.callback.RemarkCallback;

/** The friend menu's friend actions: app.contact.ContextLoader under the menu's names. */
public class ContextLoader extends app.contact.ContextLoader {

    public ContextLoader(Supplier<Context> context) {
        super(context);
    }

    public void deleteFriend(int uid, RemarkCallback callback) {
        submit(uid, callback);
    }

    public void detach() {
        release();
    }
}
