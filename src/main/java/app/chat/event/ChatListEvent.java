/*
 * Carries one change to the conversation list: ok marks a real result, all marks a full refresh,
 * chatList holds items to add or update, delList holds items to remove, and oper holds an
 * operation code. Static factories turn ChatMessage rows into ChatListResp.List items through
 * ChatListConverter and fill one of the two lists. create sets ok to true, while empty leaves
 * every field at its default.
 */
package app.chat.event;

import com.oblaria.httpclient.model.response.ChatListResp;

import app.chat.convert.ChatListConverter;
import app.chat.db.ChatMessage;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 会话列表事件
 */
public class ChatListEvent {

    public boolean ok = false;
    public boolean all = false;
    public List<ChatListResp.List> chatList = null;
    public List<ChatListResp.List> delList = null;
    /**
     * Stays 0 unless a caller calls setOper, as UserOperHandler does with the notification's oper.
     */
    public int oper = 0;

    /**
     * Converts each row in iteration order into a list sized to the input, so an empty collection
     * gives an empty list; list must not be null because size() is read first.
     */
    public static List<ChatListResp.List> toItems(Collection<ChatMessage> list) {
        List<ChatListResp.List> newList = new ArrayList<>(list.size());
        for (ChatMessage m : list) {
            ChatListResp.List item = ChatListConverter.toChatListResp(m);
            newList.add(item);
        }
        return newList;
    }

    /**
     * 删除会话（写入 delList）
     */
    public static ChatListEvent fromChat(ChatMessage chatItem) {
        // Wraps the single row in a one-element list so that single and batch removals share
        // fromChats.
        return fromChats(CommonUtils.toList(new ChatMessage[]{chatItem}));
    }

    /**
     * 删除会话（写入 delList）
     */
    public static ChatListEvent fromChats(Collection<ChatMessage> chatItems) {
        // all is false and chatList stays null, so subscribers treat this as a partial removal.
        return create(
                false,
                null,
                toItems(chatItems)
        );
    }

    /**
     * 加入或更新（写入 chatList）
     */
    public static ChatListEvent fromDeletedChat(ChatMessage chat) {
        return fromDeletedChats(CommonUtils.toList(new ChatMessage[]{chat}));
    }

    /**
     * 加入或更新（写入 chatList）
     */
    public static ChatListEvent fromDeletedChats(Collection<ChatMessage> chats) {
        // Converts the rows first, then reuses the list-based factory so that both entry points
        // build the event the same way.
        return fromDeletedList(toItems(chats));
    }

    /**
     * 加入或更新（写入 chatList）
     */
    public static ChatListEvent fromDeletedList(List<ChatListResp.List> list) {
        // delList stays null and all is false, so subscribers apply this as a partial upsert.
        return create(
                false,
                list,
                null
        );
    }

    /**
     * ok false signals that nothing usable was produced; all, both lists and oper keep their
     * defaults of false, null, null and 0.
     */
    public static ChatListEvent empty() {
        ChatListEvent chatListEvent = new ChatListEvent();
        chatListEvent.setOk(false);
        return chatListEvent;
    }

    /**
     * ok becomes true here; oper is not touched, so a caller that needs it calls setOper
     * afterwards.
     */
    public static ChatListEvent create(boolean isAll, List<ChatListResp.List> chatList, List<ChatListResp.List> delList) {
        ChatListEvent chatListEvent = new ChatListEvent();
        chatListEvent.setOk(true);
        chatListEvent.setAll(isAll);
        chatListEvent.setChatList(chatList);
        chatListEvent.setDelList(delList);
        return chatListEvent;
    }

    public List<ChatListResp.List> getChatList() {
        return chatList;
    }

    public List<ChatListResp.List> getDelList() {
        return delList;
    }

    public int getOper() {
        return oper;
    }

    public boolean isAll() {
        return all;
    }

    public boolean isOk() {
        return ok;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setChatList(List<ChatListResp.List> chatList) {
        this.chatList = chatList;
    }

    public void setDelList(List<ChatListResp.List> delList) {
        this.delList = delList;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setOper(int oper) {
        this.oper = oper;
    }

    @Override
    public String toString() {
        return "ChatListTableEvent{" +
                "ok=" + ok +
                ", isAll=" + all +
                ", chatList=" + chatList +
                ", delList=" + delList +
                ", oper=" + oper +
                '}';
    }
}
