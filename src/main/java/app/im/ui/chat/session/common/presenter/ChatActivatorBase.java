/*
 * Abstract async model for a chat session presenter; subclasses send the activation request for a
 * chat link id and report through the callback.
 */
package app.im.ui.chat.session.common.presenter;

import com.oblaria.httpclient.model.response.ActChatResp;

import app.base.mvp.AsyncPresenter;

public abstract class ChatActivatorBase extends AsyncPresenter {

    public ChatActivatorBase(boolean isSingle) {
        super(isSingle);
    }

    public abstract void activateChat(String chatLinkId, Callback<ActChatResp> callback);
}
