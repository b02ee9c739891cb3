/*
 * Operations a chat screen performs on its message list: removing messages by several keys,
 * appending, paging results, group info, marking read, refreshing status, scrolling and clearing.
 * MsgListPresenter implements it by forwarding each call to its MsgAdapter.
 */
package chat.msglist.view;

import app.base.adapter.BaseFetchAdapter;
import app.session.message.model.ChatMessage;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;

import java.util.List;

/**
 * 消息列表
 */
public interface MsgListView {

    void removeMsgByMid(long mid);

    void removeMsgByMidStr(String mid);

    void removeReplyMsgs(long mid, String[] replyMids);

    /**
     * mid arrives as a string; MsgListPresenter ignores values that do not parse as a long.
     */
    void handleApplyMsg(String mid, boolean isApproved);

    void setGroupManagerInfo(GroupMgrMsgResp body);

    void setFetchMoreListener(BaseFetchAdapter.FetchMoreListener listener);

    void removeMsgByUid(String mid);

    void appendMsg(final ChatMessage message);

    void updateMsgByMid(WxGroupOperNtf operNtf);

    void handleTopToggleMsg(List<Long> messageIds);

    void fetchMoreComplete(List<ChatMessage> body);

    void readAllMsg();

    /**
     * In MsgListPresenter this does nothing if the list or the adapter is missing.
     */
    void scrollToBottom();

    void refreshMsgStatus(String eventId);

    void fetchMoreEnd(List<ChatMessage> body);

    void clearMsgs();

    void setGroupInfo(GroupInfoResp body);

    /** Pulling the list down runs the listener. */
    void setOnRefreshListener(Runnable listener);

}
