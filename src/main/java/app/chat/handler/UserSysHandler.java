/*
 * Applies system notifications to the conversation list, acting only on code 33. The conversation
 * in chatItems is updated in place when it exists, or built and inserted when it does not, and
 * then posted as an add-or-update chat-list event. onUserSys drops a null body and queues the rest
 * through ChatManager.post.
 */
package app.chat.handler;

import com.oblaria.imclient.model.body.wx.WxUserSysNtf;

import app.chat.ChatManager;
import app.chat.convert.ChatListConverter;
import app.chat.db.ChatMessage;
import app.chat.event.ChatListEvent;
import app.chat.event.ChatListEventPoster;
import app.store.ChatListStore;

public class UserSysHandler {

    public static UserSysHandler getInstance() {
        return UserSysHandler.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final UserSysHandler INSTANCE = new UserSysHandler();

        public static UserSysHandler getInstance() {
            return UserSysHandler.SingletonHolder.INSTANCE;
        }
    }

    private void processUserSys(WxUserSysNtf body) {
        handleUserSys(body);
    }

    public void onUserSys(final WxUserSysNtf body) {
        if (body == null) {
            return;
        }
        ChatManager.post(() -> {
            processUserSys(body);
        });
    }

    public final void handleUserSys(WxUserSysNtf ntf) {
        // 系统消息通知，只处理 code=33，其他类型不处理
        if (ntf.code == 33) {
            // A code-33 notification with null chatItems changes nothing and posts nothing.
            if (ntf.chatItems != null) {
                ChatMessage chat = ChatListStore.findById(ntf.chatItems.getChatlinkid());
                if (chat != null) {
                    // update
                    ChatListConverter.fillFromChatItems(chat, ntf.chatItems);
                    ChatListStore.update(chat);
                } else {
                    // insert
                    chat = ChatListConverter.fromChatItems(ntf.chatItems);
                    ChatListStore.insert(chat);
                }
                // chat is null here only if fromChatItems returned null; in that case nothing is
                // posted.
                if (chat != null) {
                    // 修改会话表
                    ChatListEventPoster.postChatList(ChatListEvent.fromDeletedChat(chat));
                }
            }
        }
    }

}
