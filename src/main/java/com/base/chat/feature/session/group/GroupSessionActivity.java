/*
 * Opens one group's chat from the group id in the intent. It first posts ActGroupChatReq. On
 * success, the returned chat is added to ChatListStore on ChatManager's thread if it is not there
 * yet, and is then opened on the UI thread. On error, it shows the message and closes.
 * ChatSessionPresenterImpl then calls back setChatIds and setChatItemInfo. The message fragment is
 * built from chatLinkId, so setChatIds must have run before setChatItemInfo adds it.
 * GroupPresenter reaches the message list through that fragment, and finds none until the fragment
 * exists.
 */
package com.base.chat.feature.session.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.chat.feature.group.info.GroupInfoActivity;
import com.base.chat.widget.titlebar.SessionTitleBar;
import com.chat.app.R;
import com.oblaria.httpclient.model.request.ActGroupChatReq;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import app.base.mvp.AsyncPresenter;
import app.base.ui.BaseActivity2;
import app.base.util.ToastUtils2;
import app.chat.ChatManager;
import app.chat.convert.ChatListConverter;
import app.store.ChatListStore;
import androidx.fragment.app.FragmentManager;

import app.chat.group.session.GroupChatFragment;
import app.chat.session.ChatModelImpl;
import app.chat.presenter.GroupPresenter;
import app.chat.presenter.GroupView;
import chat.msglist.presenter.MsgListPresenter;
import chat.msglist.view.MsgListView;
import app.http.callback.ResultCallback;
import app.im.ui.chat.session.common.presenter.ChatSessionPresenterImpl;
import app.im.ui.chat.session.common.presenter.ChatSessionView;
import app.team.message.TeamMessageActivity;

/**
 * The chat of a group: opened on the group's id, it activates one's chat of the group on the
 * server, then shows its messages (GroupChatFragment) under the group's name; the title bar's
 * button opens the group's info. Its GroupPresenter marks join requests dealt with, shows the files
 * downloaded and opens the links tapped in the list.
 */
public class GroupSessionActivity extends TeamMessageActivity implements ChatSessionView {

    public ChatSessionPresenterImpl presenter;
    public SessionTitleBar titleBar;
    public String groupId;
    /**
     * Null until setChatIds runs; the fragment, getChatLinkId and the info request all read it.
     */
    public String chatLinkId;
    /**
     * The info behind the current title, set by showChatItem.
     */
    public WxChatItemInfoResp chatItemInfo;
    public GroupPresenter groupPresenter;
    /** Asks the server for the chat's info (654), which carries the group's atflag. */
    public ChatModelImpl infoModel = new ChatModelImpl();

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupSessionActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_session_activity);
        groupId = getIntent().getStringExtra("groupId");
        titleBar = findViewById(R.id.group_session_title);
        // The more button works at once, because it needs only the group id from the intent and
        // not chatLinkId.
        titleBar.getMoreBtn().setOnClickListener(v -> GroupInfoActivity.start(this, groupId));
        presenter = new ChatSessionPresenterImpl(this);
        groupPresenter = new GroupPresenter(new GroupView() {
            @Override
            public void refreshDownloads() {
                // Redraws the whole message list so download states show; before the fragment is
                // added there is no list and nothing happens.
                MsgListView list = getChatManager();
                if (list != null) {
                    ((MsgListPresenter) list).adapter.notifyDataSetChanged();
                }
            }

            @Override
            public FragmentManager getFragmentManager() {
                return getSupportFragmentManager();
            }

            @Override
            public MsgListView getChatManager() {
                // The fragment in the container is the only way to reach the list; the result is
                // null while the container is empty.
                GroupChatFragment fragment = (GroupChatFragment) getSupportFragmentManager().findFragmentById(R.id.group_session_container);
                return fragment == null ? null : fragment.getChatManager();
            }
        });
        new ActGroupChatReq(groupId).setTag(this).post(new ResultCallback<ActGroupChatReq.Resp>() {
            @Override
            public void onSuccess(ActGroupChatReq.Resp resp) {
                // A chat the sync has not brought yet is stored first: the chat's info is read from the store.
                ChatManager.post(() -> {
                    // The check and the insert run on ChatManager's thread, keyed by the id the
                    // server returned, so a chat that is already stored is never added twice.
                    if (ChatListStore.findById(resp.chat.getId()) == null) {
                        ChatListStore.insert(ChatListConverter.fromChatListBean(resp.chat));
                    }
                    runOnUiThread(() -> {
                        // The activity may have closed while the store work ran, so openChat is
                        // skipped once it is destroyed.
                        if (!isDestroyed()) {
                            presenter.openChat(resp.chat.getId());
                        }
                    });
                });
            }

            @Override
            public void onError(String message) {
                ToastUtils2.show(message);
                // Without an activated chat nothing can be shown, so the screen closes.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.refreshChat();
    }

    @Override
    public void setChatIds(String chatLinkId, String bizId) {
        // A group chat keeps only chatLinkId; the bizId passed in is dropped, as it is in
        // setBizId.
        this.chatLinkId = chatLinkId;
    }

    @Override
    public void setBizId(String bizId) {
    }

    /**
     * The chat's state (role, name): the message fragment comes once it is known; the server's info
     * on the chat then replaces the stored one.
     */
    @Override
    public void setChatItemInfo(WxChatItemInfoResp chatItemInfo) {
        showChatItem(chatItemInfo);
        // Added only while the container is empty, so later info updates reuse the same fragment.
        // commitNow puts it in place synchronously, so the reply below can find it.
        if (getSupportFragmentManager().findFragmentById(R.id.group_session_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.group_session_container, GroupChatFragment.newInstance(chatLinkId, groupId))
                    .commitNowAllowingStateLoss();
        }
        // The server's reply is passed only to the fragment; the title keeps the info from
        // showChatItem above.
        infoModel.getChatItemInfo(chatLinkId, new AsyncPresenter.Callback<WxChatItemInfoResp>() {
            @Override
            public void onSuccess(WxChatItemInfoResp resp) {
                ((GroupChatFragment) getSupportFragmentManager().findFragmentById(R.id.group_session_container)).showChatItem(resp);
            }
        });
    }

    public void showChatItem(WxChatItemInfoResp resp) {
        chatItemInfo = resp;
        // A group named "Team" with joinnum 12 shows "Team(12)".
        titleBar.setTitle(resp.data.name + "(" + resp.data.joinnum + ")");
    }

    public WxChatItemInfoResp getChatItemInfo() {
        return chatItemInfo;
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
        // Each of the three helpers is released here, after the activity's own teardown.
        presenter.destroy();
        groupPresenter.destroy();
        infoModel.destroy();
    }
}
