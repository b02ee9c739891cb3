/*
 * Contract the group chat screen implements for its presenter. Through it the screen supplies the
 * current group id, conversation id, host Activity, message list manager and chat item info. It
 * also receives new messages, top-message updates, chat item details, refresh and reset calls.
 */
package app.wx.groupchat.presenter;

import android.app.Activity;

import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;

import app.session.message.model.ChatMessage;
import chat.msglist.view.MsgListView;
import app.base.mvp.BaseView;

public interface GroupChatView extends BaseView {

    /**
     * 添加消息项
     */
    void addItem(ChatMessage message);

    /**
     * 当前群组的id
     */
    String getGroupId();

    /**
     * @return chatlinkid，代表当前会话
     */
    String getChatLinkId();

    /**
     * 刷新
     */
    void refresh();


    /**
     * 展示置顶消息
     */
    void showTopMsg(WxTopMsgGetResp.DataBean msg, int op);


    /**
     * 显示Item内容
     */
    void showChatItem(WxChatItemInfoResp resp);


    /**
     * 获取Activity
     */
    Activity getActivity();

    /**
     * 获取消息管理MsgListView
     */
    MsgListView getChatManager();

    /**
     * 重设
     */
    void reset();


    /**
     * 获取聊天项信息
     */
    WxChatItemInfoResp getChatItemInfo();


}
