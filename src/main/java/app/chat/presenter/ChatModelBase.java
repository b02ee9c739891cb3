/*
 * Abstract chat data model that passes its work flag straight to AsyncPresenter.
 */
package app.chat.presenter;

import app.base.mvp.AsyncPresenter;

/**
 * @des 聊天对话数据模型基类
 */
public abstract class ChatModelBase extends AsyncPresenter {
    public ChatModelBase(boolean work) {
        super(work);
    }
}
