/*
 * Synchronizes the conversation list with the server. doSync fetches changes over HTTP, writes
 * them into ChatListStore, acknowledges the sync item and then posts one chat-list event. A full
 * sync (all == 1) clears the store first; chatlist entries are merged and dellist entries saved,
 * and the store's results are converted into the event's two lists. startSync queues doSync
 * through ChatManager.post, and the HTTP requests run synchronously on the thread that runs it.
 */
package app.chat.handler;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.SynAckReq;
import com.oblaria.httpclient.model.request.SynChatReq;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.oblaria.httpclient.model.response.SynChatResp;
import com.oblaria.httpclient.model.response.internal.SynItemBean;

import app.chat.ChatManager;
import app.chat.convert.ChatListConverter;
import app.chat.event.ChatListEvent;
import app.chat.event.ChatListEventPoster;
import app.store.ChatListStore;

import com.lzy.okgo.model.Response;

import java.util.List;

public class SynChatHandler {

    public static SynChatHandler getInstance() {
        return SynChatHandler.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final SynChatHandler INSTANCE = new SynChatHandler();

        public static SynChatHandler getInstance() {
            return SynChatHandler.SingletonHolder.INSTANCE;
        }
    }

    /**
     * Sends the acknowledgement rather than only checking for an item: with a sync item of id 42
     * it posts "42" and returns whether the HTTP call succeeded, while no data or no item returns
     * false.
     */
    public final boolean hasSyncItem(SynChatResp data) {
        if (data != null) {
            SynItemBean synitem = data.getSynitem();
            if (synitem != null) {
                String syncKey = String.valueOf(synitem.getId());
                return sendSynAck(syncKey);
            }
        }
        return false;
    }

    public final boolean sendSynAck(String syncKey) {
        SynAckReq req = new SynAckReq(syncKey);
        Response httpResp = req.post();
        // Only the HTTP outcome is checked; the response body is not read.
        return httpResp.isSuccessful();
    }

    /**
     * Returns null when the HTTP call fails or the body is empty; otherwise it returns the body's
     * data, which may itself be null.
     */
    public final SynChatResp fetchSynChat(String syncKey) {
        SynChatReq req = new SynChatReq(syncKey);
        Response<BaseResp<SynChatResp>> httpResponse = req.get();
        if (!httpResponse.isSuccessful()) {
            return null;
        }

        BaseResp<SynChatResp> resp = httpResponse.body();
        if (resp == null) {
            return null;
        }

        SynChatResp data = resp.getData();
        return data;
    }

    public void startSync() {
        ChatManager.post(this::doSync);
    }

    public final ChatListEvent buildChatEvent(SynChatResp data) {
        // A full sync wipes the local store before merging, so rows absent from the server's
        // chatlist do not survive.
        boolean isAll = data.getAll() == 1;
        if (isAll) {
            ChatListStore.clear();
        }

        List<ChatListResp.List> chatList = ChatListConverter.toChatListRespList(
                ChatListStore.saveMerged(data.getChatlist())
        );

        List<ChatListResp.List> delectList = ChatListConverter.toChatListRespList(
                ChatListStore.saveAll(data.getDellist())
        );

        return ChatListEvent.create(
                isAll,
                chatList,
                delectList
        );
    }

    public final void doSync() {
        // The request is built with a null sync key.
        SynChatResp data = fetchSynChat(null);
        if (data == null) {
            // A failed fetch posts an event with ok false so that subscribers still get a result.
            ChatListEventPoster.postChatList(ChatListEvent.empty());
            return;
        }

        // 处理并构建会话事件
        final ChatListEvent chatEvent = buildChatEvent(data);

        boolean hasSync = hasSyncItem(data);
        if (!hasSync) {
            ChatListEventPoster.postChatList(ChatListEvent.empty());
            return;
        }

        // 仅发送会话列表事件
        ChatListEventPoster.postChatList(chatEvent);
    }
}
