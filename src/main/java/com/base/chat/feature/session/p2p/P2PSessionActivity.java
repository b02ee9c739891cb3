/*
 * Opens the chat with one user from the uid in the intent. onCreate asks ChatSessionPresenterImpl
 * to activate that chat. The presenter then calls setChatIds, which stores the link and biz ids,
 * asks for online state and adds P2PChatFragment once. setChatItemInfo sets the title and gives
 * the fragment's adapter a SessionTable. Every resume refreshes the chat, the online state and
 * screenshot listening, and every pause stops the listening.
 */
package com.base.chat.feature.session.p2p;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.chat.widget.titlebar.SessionTitleBar;
import com.base.session.feature.session_info_p2p.P2PSessionInfoActivity;
import com.chat.app.R;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import com.oblaria.imclient.model.body.wx.WxFriendOnlineResp;

import app.base.mvp.AsyncPresenter;
import app.base.ui.BaseActivity2;
import app.chat.session.ChatModelImpl;
import app.chat.model.ChatType;
import app.chat.presenter.ChatView;
import app.chat.presenter.ScreenshotPresenter;
import app.im.ui.chat.session.common.presenter.ChatSessionPresenterImpl;
import app.im.ui.chat.session.common.presenter.ChatSessionView;
import app.im.ui.chat.session.p2p.chat.P2PChatFragment;
import app.team.message.TeamMessageActivity;
import app.http.config.AppConfig;
import app.remark.RemarkManager;
import core.data.table.SessionTable;

/**
 * The chat with one friend: opened on the friend's id, it activates the chat on the server, then
 * shows its messages (P2PChatFragment) under the friend's name.
 */
public class P2PSessionActivity extends TeamMessageActivity implements ChatSessionView, ChatView {

    public ChatSessionPresenterImpl presenter;
    /** Asks whether the friend is online, for the title bar. */
    public ChatModelImpl onlineModel = new ChatModelImpl();
    /** Tells the server of each screenshot taken while the chat shows. */
    public ScreenshotPresenter screenshotPresenter;
    public SessionTitleBar titleBar;
    /**
     * Null until setChatIds; the more button, online lookup and getChatLinkId all read it.
     */
    public String chatLinkId;
    /**
     * Set by setChatIds or setBizId, and returned as getUid; null before either runs.
     */
    public String bizId;

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, P2PSessionActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p2p_session_activity);
        titleBar = findViewById(R.id.p2p_session_title);
        titleBar.getMoreBtn().setOnClickListener(v -> {
            // Taps before setChatIds has run do nothing.
            if (chatLinkId != null) {
                P2PSessionInfoActivity.start(this, chatLinkId);
            }
        });
        presenter = new ChatSessionPresenterImpl(this);
        screenshotPresenter = new ScreenshotPresenter(this);
        presenter.activateSession(getIntent().getStringExtra("uid"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.refreshChat();
        // On the first resume chatLinkId may still be null; setChatIds asks again once it is
        // known.
        loadFriendOnline();
        // Screenshot listening is active only between onResume and onPause.
        screenshotPresenter.requestScreenshot();
    }

    @Override
    protected void onPause() {
        super.onPause();
        screenshotPresenter.stopListening();
    }

    @Override
    public String getGroupId() {
        // A one-to-one chat has no group, so this is always null.
        return null;
    }

    @Override
    public String getUid() {
        return bizId;
    }

    @Override
    public ChatType getChatType() {
        return ChatType.P2P;
    }

    @Override
    public void setChatIds(String chatLinkId, String bizId) {
        this.chatLinkId = chatLinkId;
        this.bizId = bizId;
        loadFriendOnline();
        // Added only while the container is empty, so repeated id callbacks reuse the fragment;
        // commitNow makes it findable at once for setChatItemInfo.
        if (getSupportFragmentManager().findFragmentById(R.id.p2p_session_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.p2p_session_container, P2PChatFragment.newInstance(chatLinkId))
                    .commitNowAllowingStateLoss();
        }
    }

    /** The friend's online state under the title. */
    public void loadFriendOnline() {
        onlineModel.getFriendOnline(chatLinkId, new AsyncPresenter.Callback<WxFriendOnlineResp>() {
            @Override
            public void onSuccess(WxFriendOnlineResp resp) {
                // Only a successful reply changes the status; no failure handling is set here.
                titleBar.setOnlineStatus(resp.isOnline() ? R.string.msg_online : R.string.msg_offline);
            }
        });
    }

    @Override
    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    @Override
    public void setChatItemInfo(WxChatItemInfoResp chatItemInfo) {
        titleBar.setTitle(chatItemInfo.data.name);
        // The names a quoted message's sender shows under.
        P2PChatFragment chat = (P2PChatFragment) getSupportFragmentManager().findFragmentById(R.id.p2p_session_container);
        // The fragment, its chatManager and that manager's adapter can each be missing this early;
        // any gap leaves the table unset.
        if (chat != null && chat.chatManager != null && chat.chatManager.adapter != null) {
            // The table is built from the current user's id, the remark stored for bizId and the
            // chat's name.
            chat.chatManager.adapter.sessionTable = new SessionTable(AppConfig.getCurrUserId(), RemarkManager.getRemark(bizId), chatItemInfo.data.name);
        }
    }

    @Override
    public String getChatLinkId() {
        return chatLinkId;
    }

    @Override
    public void closeChatView() {
        finish();
    }

    @Override
    public BaseActivity2 getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The session presenter, online model and screenshot presenter are all released here.
        presenter.destroy();
        onlineModel.destroy();
        screenshotPresenter.destroy();
    }
}
