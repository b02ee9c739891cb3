/*
 * Lists what a chat screen gives its presenter: the message list view, the chat link id and host
 * activities, plus calls to add an item, refresh, and show an empty state or a top message at a
 * position.
 */
package app.chat.session.load;

import android.app.Activity;

import app.session.message.model.ChatMessage;
import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;
import chat.msglist.view.MsgListView;
import app.base.mvp.BaseView;

public interface SessionView extends BaseView {

    MsgListView getChatManager();

    void addItem(ChatMessage chatMessage);

    void refresh();

    Activity getActivity();

    P2PSessionActivity getSessionActivity();

    String getChatLinkId();

    void showEmpty();

    void showTopMsg(WxTopMsgGetResp.DataBean resp, int position);
}
