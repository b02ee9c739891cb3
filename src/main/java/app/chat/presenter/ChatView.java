/*
 * View contract a chat presenter queries for the chat kind and its group or user id.
 */
package app.chat.presenter;

import app.chat.model.ChatType;

import app.base.mvp.BaseView;

/**
 * @des 对话业务视图接口
 */

public interface ChatView extends BaseView {
    String getGroupId();

    String getUid();

    ChatType getChatType();
}
