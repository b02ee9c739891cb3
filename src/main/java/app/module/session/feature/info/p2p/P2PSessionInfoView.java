package app.module.session.feature.info.p2p;

import android.app.Activity;

import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import app.base.mvp.BaseView;

/**
 * The info screen of a chat with a friend.
 */
public interface P2PSessionInfoView extends BaseView {

    Activity getActivity();

    /**
     * Matched against the ids in the server's chat list.
     */
    String getChatLinkId();

    void showInfo(WxChatItemInfoResp.DataBean info);

    void clearInfo();
}
