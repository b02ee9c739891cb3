/*
 * Lists what the chat presenter asks of its screen: show the chat id, chat item info and online
 * status, close itself, and expose its activity.
 */
package app.chat.session;

import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxFriendOnlineResp;

import app.base.mvp.BaseView;
import app.base.ui.BaseActivity2;

public interface ChatView extends BaseView {

    void showChatId(String chatId);

    void showChatItemInfo(WxChatItemInfoResp resp);

    void showFriendOnline(WxFriendOnlineResp resp);

    void finishActivity();

    BaseActivity2 getActivity();
}
