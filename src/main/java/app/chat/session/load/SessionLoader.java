/*
 * Base for loaders that fetch one page of a chat by chat link id and anchor and report a
 * MessageLoadResult.
 */
package app.chat.session.load;

import app.base.mvp.AsyncPresenter;

public abstract class SessionLoader extends AsyncPresenter {

    public SessionLoader(boolean postOnMain) {
        super(postOnMain);
    }


    public abstract void loadMessages(String chatLinkId, String anchor, Callback<MessageLoadResult> callback);
}
