/*
 * Applies group operation notifications by switching on oper. Codes 1, 5, 6 and 26 delete the
 * conversation and its group messages and post a removal event. Code 9 changes a conversation
 * whose signature equals bizdata. Any other code refreshes an existing conversation from
 * chatItems. onGroupOper drops a null body and queues the rest through ChatManager.post.
 */
package app.chat.handler;

import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;

import app.chat.ChatManager;
import app.chat.convert.ChatListConverter;
import app.chat.db.ChatMessage;
import app.chat.event.ChatListEvent;
import app.chat.event.ChatListEventPoster;
import app.store.ChatListStore;
import app.store.ChatMsgStore;

import java.util.Objects;

/**
 * 群操作通知处理
 */
public class GroupOperHandler {

    public static GroupOperHandler getInstance() {
        return GroupOperHandler.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final GroupOperHandler INSTANCE = new GroupOperHandler();

        public static GroupOperHandler getInstance() {
            return GroupOperHandler.SingletonHolder.INSTANCE;
        }
    }

    private void processGroupOper(WxGroupOperNtf body) {
        handleGroupOper(body);
    }

    public void onGroupOper(final WxGroupOperNtf body) {
        if (body == null) {
            return;
        }
        ChatManager.post(() -> {
            processGroupOper(body);
        });
    }


    public final void handleGroupOper(WxGroupOperNtf body) {
        switch (body.oper) {
            case 1:
            case 5:
            case 6:
            case 26:
            {
                // 这里相当于完全删除会话
                ChatMessage delChat = ChatListStore.findById(body.chatlinkid);
                // The event is posted only when a row existed, but the message deletion below runs
                // in either case.
                if (delChat != null) {
                    // 删除会话
                    ChatListStore.deleteById(body.chatlinkid);
                    // 修改会话表
                    ChatListEventPoster.postChatList(ChatListEvent.fromChat(delChat));
                }

                // 删除群聊数据
                ChatMsgStore.deleteByChatLink(body.chatlinkid);
                break;
            }

            case 9:
            {
                ChatMessage chat = ChatListStore.findById(body.chatlinkid);
                // An existing row is posted as add-or-update even when the signature differs and
                // nothing was changed.
                if (chat != null) {
                    String sign = chat.getSignature();
                    // Objects.equals treats two nulls as equal, so a null signature matches a null
                    // bizdata.
                    if (Objects.equals(sign, body.bizdata)) {
                        chat.setExtra("");
                        chat.setAvatarUrl("");
                        // The value from getGender is used as a count and decremented without
                        // going below zero: 3 becomes 2, and 0 stays 0.
                        int memberCount = chat.getGender();
                        if (memberCount > 0) {
                            chat.setGender(memberCount - 1);
                        }
                        ChatListStore.update(chat);
                    }
                    // 修改会话表
                    ChatListEventPoster.postChatList(ChatListEvent.fromDeletedChat(chat));
                }
                break;
            }

            default:
            {
                // 修改会话
                if (body.chatItems != null) {
                    // Only existing rows are refreshed; a missing row or null chatItems leads to
                    // no write and no event, whereas UserOperHandler inserts in that case.
                    ChatMessage chat = ChatListStore.findById(body.chatItems.getChatlinkid());
                    if (chat != null) {
                        // Update Session
                        ChatListConverter.fillFromChatItems(chat, body.chatItems);
                        ChatListStore.update(chat);
                        // Notify Chat
                        ChatListEventPoster.postChatList(ChatListEvent.fromDeletedChat(chat));
                    }
                }
                break;
            }
        }
    }
}
