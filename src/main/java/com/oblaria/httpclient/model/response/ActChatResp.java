package com.oblaria.httpclient.model.response;

/**
 * The chat that /chat/actChat opened: its id is the chat link id.
 */
public class ActChatResp {
    /**
     * Same shape as one entry of ChatListResp, so the same code can read it.
     */
    public ChatListResp.List chat;
}
