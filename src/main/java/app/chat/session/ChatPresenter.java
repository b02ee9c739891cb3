/*
 * Binds ChatModel and ChatView into the base presenter, passing the subscribe flag through.
 */
package app.chat.session;

import app.base.mvp.BasePresenter;

public abstract class ChatPresenter extends BasePresenter<ChatModel, ChatView> {
    public ChatPresenter(ChatModel model, ChatView view, boolean subscribeEvent) {
        super(model, view, subscribeEvent);
    }
}
