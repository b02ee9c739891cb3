/*
 * Applies user operation notifications to the conversation list by oper code. VALUE_1, VALUE_2,
 * VALUE_5 and VALUE_11 delete the conversation and post a removal event. VALUE_21 and VALUE_22
 * call updateExtra with 1 or 2, VALUE_7 calls updateState, and any other code upserts the
 * conversation from chatItems. Every posted event carries the notification's oper so that
 * subscribers can tell the cases apart. onUserOper drops a null body and queues the rest through
 * ChatManager.post.
 */
package app.chat.handler;

import com.oblaria.imclient.model.body.wx.WxUserOperNtf;

import app.chat.ChatManager;
import app.chat.codes.MessageCodes;
import app.chat.convert.ChatListConverter;
import app.chat.db.ChatMessage;
import app.chat.event.ChatListEvent;
import app.chat.event.ChatListEventPoster;
import app.store.ChatListStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户操作通知
 * 涉及会话表数据的改变
 */
public class UserOperHandler {

    public static UserOperHandler getInstance() {
        return UserOperHandler.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final UserOperHandler INSTANCE = new UserOperHandler();

        public static UserOperHandler getInstance() {
            return UserOperHandler.SingletonHolder.INSTANCE;
        }
    }

    private void processUserOper(WxUserOperNtf body) {
        handleUserOper(body);
    }

    public void onUserOper(final WxUserOperNtf body) {
        if (body == null) {
            return;
        }
        ChatManager.post(() -> {
            processUserOper(body);
        });
    }

    public final void handleUserOper(WxUserOperNtf ntf) {
        int oper = ntf.oper;
        if (oper == MessageCodes.VALUE_1
                || oper == MessageCodes.VALUE_2
                || oper == MessageCodes.VALUE_5
                || oper == MessageCodes.VALUE_11)
        {
            // The row is read before deletion so that the removal event can carry it; if no row
            // exists, nothing is deleted or posted.
            ChatMessage delChat = ChatListStore.findById(ntf.chatlinkid);
            if (delChat != null) {
                // 删除会话
                ChatListStore.deleteById(ntf.chatlinkid);
                // 修改会话表
                ChatListEvent event = ChatListEvent.fromChat(delChat);
                // oper is attached after creation because the ChatListEvent factories leave it at
                // 0.
                event.setOper(ntf.oper);
                ChatListEventPoster.postChatList(event);
            }
        }
        else if (oper == MessageCodes.VALUE_21)
        {

            ChatMessage chat = null;
            String toptime = null;
            try {
                // operbizdata is parsed as a JSON object and toptime is read with optString, which
                // gives an empty string when the key is missing; a parse failure is printed and
                // leaves toptime null, and updateExtra still runs.
                JSONObject jsonObject = new JSONObject(ntf.operbizdata);
                toptime = jsonObject.optString("toptime");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            chat = ChatListStore.updateExtra(ntf.chatlinkid, 1, toptime);
            if (chat != null) {
                // 修改会话表
                ChatListEvent event = ChatListEvent.fromDeletedChat(chat);
                event.setOper(ntf.oper);
                ChatListEventPoster.postChatList(event);
            }
        }
        else if (oper == MessageCodes.VALUE_22)
        {

            ChatMessage chat = null;
            String toptime = null;

            // Performs the same update as VALUE_21, with 2 in place of 1 and toptime always null.
            chat = ChatListStore.updateExtra(ntf.chatlinkid, 2, toptime);
            if (chat != null) {
                // 修改会话表
                ChatListEvent event = ChatListEvent.fromDeletedChat(chat);
                event.setOper(ntf.oper);
                ChatListEventPoster.postChatList(event);
            }
        }
        else if (oper == MessageCodes.VALUE_7)
        {
            // When updateState returns null, no event is posted.
            ChatMessage chat = ChatListStore.updateState(ntf.chatlinkid, 1);
            if (chat != null) {
                // 修改会话表
                ChatListEvent event = ChatListEvent.fromDeletedChat(chat);
                event.setOper(ntf.oper);
                ChatListEventPoster.postChatList(event);
            }
        }
        else
        {
            // Unlike GroupOperHandler, a missing row is inserted from chatItems; null chatItems
            // posts nothing.
            if (ntf.chatItems != null) {
                ChatMessage chat = ChatListStore.findById(ntf.chatItems.getChatlinkid());
                if (chat != null) {
                    ChatListConverter.fillFromChatItems(chat, ntf.chatItems);
                    ChatListStore.update(chat);
                } else {
                    chat = ChatListConverter.fromChatItems(ntf.chatItems);
                    ChatListStore.insert(chat);
                }
                if (chat != null) {
                    // 修改会话表
                    ChatListEvent event = ChatListEvent.fromDeletedChat(chat);
                    event.setOper(ntf.oper);
                    ChatListEventPoster.postChatList(event);
                }
            }
        }
    }

}
