package app.chat.session.load;

import com.oblaria.imclient.model.body.wx.WxFriendMsgResp;

import java.util.List;

import app.session.message.model.ChatMessage;

/**
 * A page of a friend chat: the server's answer and its messages as list items, oldest first.
 */
public class MessageLoadResult {
    public final WxFriendMsgResp resp;
    /**
     * Oldest first; when empty, the presenter ends the loading of older pages.
     */
    public final List<ChatMessage> messages;

    public MessageLoadResult(WxFriendMsgResp resp, List<ChatMessage> messages) {
        this.resp = resp;
        this.messages = messages;
    }
}
