package app.wx.groupchat.presenter;

import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;

import java.util.List;

import app.session.message.model.ChatMessage;

/**
 * A page of a group chat: the server's answer and its messages as list items, oldest first.
 */
public class GroupMsgLoadResult {
    /**
     * The server's answer for this page, kept beside its messages so both travel together.
     */
    public final WxGroupMsgResp resp;
    public final List<ChatMessage> messages;

    public GroupMsgLoadResult(WxGroupMsgResp resp, List<ChatMessage> messages) {
        this.resp = resp;
        this.messages = messages;
    }
}
