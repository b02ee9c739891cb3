/*
 * Abstract chat presenter that binds a ChatModelBase to a ChatView, passing the model, the view
 * and the work flag unchanged to BasePresenter.
 */
package app.chat.presenter;

import app.base.mvp.BasePresenter;

/**
 * @des 对话业务逻辑Presenter基类
 */

public abstract class ChatPresenterBase extends BasePresenter<ChatModelBase, ChatView> {
    public ChatPresenterBase(ChatModelBase model, ChatView view, boolean work) {
        super(model, view, work);
    }
}
