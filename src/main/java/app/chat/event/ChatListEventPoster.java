/*
 * Delivers chat-list events: postChatList logs the event, then queues a task on ChatManager's
 * handler that posts it to the client's bus.
 */
package app.chat.event;

import app.chat.ChatManager;
import app.util.AppLog;

/**
 * 会话列表事件发送器
 */
public class ChatListEventPoster {
    public static void postToBus(Object obj) {
        ChatManager.getClient().post(obj);
    }

    public static void postChatList(ChatListEvent event) {
        AppLog.log("会话列表同步事件：" + event);

        ChatManager.getHandler().post(() -> {
            postToBus(event);
        });
    }

}
