/*
 * Handles a focus notification through ChatManager.post. The notification's focus map becomes
 * FocusEntity rows that replace the focus store, and each entry flagged "1" updates the matching
 * conversation's status through ChatListStore. The updated conversations are then posted as an
 * add-or-update chat-list event. handleFocusNtf does this synchronously, in the order convert,
 * persist, update status, post.
 */
package app.chat.handler;

import com.oblaria.imclient.model.body.wx.WxFocusNtf;

import app.chat.ChatManager;
import app.chat.db.ChatMessage;
import app.chat.db.FocusEntity;
import app.chat.event.ChatListEvent;
import app.chat.event.ChatListEventPoster;
import app.store.ChatListStore;
import app.store.FocusStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 关注通知处理
 * 涉及关注的相关操作
 * 涉及改变会话status的操作
 */
public class FocusNotifyHandler {

    public static FocusNotifyHandler getInstance() {
        return FocusNotifyHandler.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final FocusNotifyHandler INSTANCE = new FocusNotifyHandler();

        public static FocusNotifyHandler getInstance() {
            return FocusNotifyHandler.SingletonHolder.INSTANCE;
        }
    }

    private void processFocusNtf(WxFocusNtf body) {
        handleFocusNtf(body);
    }

    /**
     * Builds one entity per map entry, with the key as uid and the value as flag; a null body or
     * null map returns null rather than an empty list, and the later steps read that null as
     * nothing to update.
     */
    public final List<FocusEntity> toFocusItems(WxFocusNtf body) {
        if (body == null) {
            return null;
        }
        Map<String, String> v = body.getFocusMap();
        if (v == null) {
            return null;
        }
        List<FocusEntity> focusItems = new ArrayList<>(v.size());
        for (Map.Entry<String, String> e : v.entrySet()) {
            String uid = e.getKey();
            String flg = e.getValue();
            FocusEntity item = new FocusEntity(uid, flg);
            focusItems.add(item);
        }
        return focusItems;
    }

    public void onFocusNtf(final WxFocusNtf body) {
        // There is no null check here, so a null body reaches handleFocusNtf, where toFocusItems
        // returns null but FocusStore.clear still runs.
        ChatManager.post(() -> {
            processFocusNtf(body);
        });
    }

    public final List<ChatMessage> extractChatRecords(List<FocusEntity> focusItems) {
        List<ChatMessage> newList;
        if (focusItems == null || focusItems.size() == 0) {
            return null;
        }

        // Only entries with flag "1" are used, so for {a:"1", b:"0"} only a's conversation is
        // updated; when nothing matches, the result is an empty, non-null list, and the caller
        // still posts an event.
        newList = new ArrayList<>(2);
        for (FocusEntity item : focusItems) {
            if ("1".equals(item.getFlag())) {
                String uid = item.getUid();
                ChatMessage chat = ChatListStore.updateStatus(
                        uid,
                        0,
                        0,
                        1);
                if (chat != null) {
                    newList.add(chat);
                }
            }
        }
        return newList;
    }

    public final void persistFocusItems(List<FocusEntity> focusItems) {
        // Clears the store before saving so that entries missing from this notification do not
        // survive alongside the new set.
        FocusStore.clear();
        FocusStore.saveAll(focusItems);
    }

    public final void handleFocusNtf(WxFocusNtf body) {
        List<FocusEntity> focusItems = toFocusItems(body);
        persistFocusItems(focusItems);

        List<ChatMessage> chats = extractChatRecords(focusItems);
        // chats is null only when there were no focus items; an empty list still posts an event.
        if (chats != null) {
            // 修改会话表
            ChatListEventPoster.postChatList(ChatListEvent.fromDeletedChats(chats));
        }
    }
}
