/*
 * Holds a chat list sync reply: an int all, a sync item, chats to show and chats to delete. All
 * four are read through getters only.
 */
package com.oblaria.httpclient.model.response;

import com.oblaria.httpclient.model.response.internal.ChatListBean;
import com.oblaria.httpclient.model.response.internal.SynItemBean;

import java.util.List;

/**
 * 同步会话列表 返回数据
 */
public class SynChatResp {

    private int all;
    private SynItemBean synitem;
    private List<ChatListBean> chatlist;
    private List<ChatListBean> dellist;

    public int getAll() {
        return all;
    }

    public SynItemBean getSynitem() {
        return synitem;
    }

    public List<ChatListBean> getChatlist() {
        return chatlist;
    }

    /**
     * Entries to delete, using the same type as the chat list.
     */
    public List<ChatListBean> getDellist() {
        return dellist;
    }
}
