package app.im.ui.chat.session.common.presenter;

import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import app.base.mvp.BaseView;
import app.base.ui.BaseActivity2;

/**
 * Screen contract the session presenter drives; ids and chat info arrive through these setters
 * after each load.
 */
public interface ChatSessionView extends BaseView {

    /**
     * 設置會話相關信息資料
     * @param chatItemInfo 返回的信息資料
     */
    void setChatItemInfo(WxChatItemInfoResp chatItemInfo);

    /**
     * 設置會話的 bizId 和 chatId
     * @param chatLinkId 會話id
     * @param bizId 業務id
     */
    void setChatIds(String chatLinkId, String bizId);

    /**
     * 設置業務id
     * @param bizId 業務id
     */
    void setBizId(String bizId);

    /**
     * 獲得聊天id
     * @return 會話id
     */
    String getChatLinkId();

    /**
     * 關閉聊天窗口
     */
    void closeChatView();

    /**
     * 獲得當前 Activity
     * @return Activity
     */
    BaseActivity2 getActivity();

}
