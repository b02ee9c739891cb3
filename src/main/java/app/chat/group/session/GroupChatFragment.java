/*
 * Hosts a group conversation screen on top of the shared message fragment, wiring a presenter, a
 * message menu helper and the mention watcher. onActivityCreated creates and initialises the
 * presenter, while the mention watcher is created in setupAtWatcher, called from reset, so the
 * result, send, chat-info and teardown paths depend on reset having run. Chat info comes from the
 * host GroupSessionActivity and is pushed into the watcher whenever the presenter shows it.
 * Sending builds a group chat request carrying the decoded text, the mentioned user ids and the
 * replied message's local id.
 */
package app.chat.group.session;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.chat.R;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxGroupChatReq;

import app.chat.group.at.AtTextWatcher;
import app.remark.RemarkManager;
import app.util.AppLog;
import app.friend.presenter.ProfileOpenPresenter;
import im.socket.AppHub;
import im.socket.packet.ImRequest;
import im.socket.packet.ImRequestFactory;
import app.message.menu.MessageMenuHelper;
import app.session.message.model.ChatMessage;
import app.team.message.MessageFragment;
import app.team.message.TeamMessageActivity;
import app.base.util.ContentDecoder;
import app.ui.bottomsheet.MsgTopDialog;
import app.common.core.listener.ClickListener;
import app.wx.groupchat.presenter.GroupChatPresenter2;
import app.wx.groupchat.presenter.GroupChatView;
import chat.msglist.presenter.ReplyInputPresenter;

import java.util.ArrayList;

public class GroupChatFragment extends MessageFragment implements GroupChatView {
    public GroupChatPresenter2 presenter;
    public AtTextWatcher atWatcher;
    public MessageMenuHelper menuHelper;

    public static GroupChatPresenter2 getPresenter(GroupChatFragment fragment) {
        return fragment.presenter;
    }

    /**
     * getChatLinkId and getGroupId read these two keys back, so a fragment made without this
     * factory has no arguments to read.
     */
    public static GroupChatFragment newInstance(String chatlinkid, String groupid) {
        GroupChatFragment fragment = new GroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chatLinkId", chatlinkid);
        bundle.putString("groupId", groupid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onMsgLongClick(View anchor, ChatMessage msg) {
        if (msg == null) return false;
        // A long press on a bubble opens the message menu; on an avatar, the sender's menu.
        if (anchor.getId() != R.id.message_item_avatar_left) return super.onMsgLongClick(anchor, msg);
        // Selected messages, and groups where bizrole 2 comes with an atflag other than 1, give no
        // avatar menu, matching the watcher's own mention gate.
        if (msg.isSelected()) return false;
        WxChatItemInfoResp resp = getChatItemInfo();
        if (resp != null && resp.data.bizrole == 2 && resp.data.atflag != 1) return false;
        String userId = msg.getSummary();
        String groupId = getGroupId();
        String remarkName = null;
        // A failing remark lookup is only logged; the name then falls back to the message content.
        try {
            remarkName = RemarkManager.getRemark(msg.getSummary());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String name = TextUtils.isEmpty(remarkName) ? msg.getContent() : remarkName;
        // The menu's callback inserts an '@' mention of this sender at the watcher's cursor.
        menuHelper.show(userId, groupId, name, anchor, () -> {
            insertAtItem(msg);
        });
        return true;
    }

    private void insertAtItem(ChatMessage msg) {
        atWatcher.insertFromItem(msg);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new GroupChatPresenter2(this);
        menuHelper = new MessageMenuHelper();
        presenter.init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        atWatcher.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        atWatcher.reset();
        menuHelper.release();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void refresh() {
        // GroupSessionActivity is used as a TeamMessageActivity here; the cast throws if the host
        // is a non-null activity of another type.
        TeamMessageActivity activity = (GroupSessionActivity) getHostActivity();
        if (activity != null) {
            activity.stopRefreshing();
        }
    }

    @Override
    public void showChatItem(WxChatItemInfoResp resp) {
        GroupSessionActivity activity = (GroupSessionActivity) getHostActivity();
        if (activity != null) {
            activity.showChatItem(resp);
        }
        // Keeps the watcher's mention gate in sync with the latest chat info.
        atWatcher.chatInfo = resp;
    }

    @Override
    public void addItem(ChatMessage chatMessage) {
        setReplyMessage(chatMessage);
        showReply(chatMessage);
    }

    @Override
    public WxChatItemInfoResp getChatItemInfo() {
        GroupSessionActivity activity = (GroupSessionActivity) getHostActivity();
        if (activity != null) {
            return activity.getChatItemInfo();
        }
        return null;
    }

    @Override
    public void reset() {
        // Each reset builds a new watcher, so mention state from before is discarded.
        getChatManager().setOnRefreshListener(()-> {
            refreshList();
        });
        setupAtWatcher();
        if (getView() != null) {
            getView().findViewById(R.id.msgTopRoot).setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    MsgTopDialog msgTopDialog = new MsgTopDialog();
                    Bundle bundle = new Bundle();
                    // Reads the presenter's msgTopResp at click time, so the dialog shows whatever
                    // the presenter last stored.
                    bundle.putParcelableArrayList("msgTopList", (ArrayList) getPresenter(GroupChatFragment.this).msgTopResp.data);
                    bundle.putString("chatlinkid", getPresenter(GroupChatFragment.this).msgTopResp.chatlinkid);
                    msgTopDialog.setArguments(bundle);
                    msgTopDialog.show(getChildFragmentManager(), "MsgTopDialog");
                }
            });
        }
        AppLog.error("resetUI----------------------------------------------------------------");
    }

    private void refreshList() {
        presenter.refresh();
    }

    @Override
    public String getChatLinkId() {
        return getArguments().getString("chatLinkId");
    }

    @Override
    public String getGroupId() {
        return getArguments().getString("groupId");
    }

    public final void setupAtWatcher() {
        // Chat info read now may still be null; showChatItem replaces it later. The input
        // presenter is both the text source and the AtEditListener that performs mention edits.
        atWatcher = new AtTextWatcher(this, getGroupId(), getChatItemInfo());
        ReplyInputPresenter inputPresenter = getInputPresenter();
        inputPresenter.addTextWatcher(atWatcher);
        atWatcher.setListener(inputPresenter);
    }

    @Override
    public View.OnClickListener getAvatarClickListener(ChatMessage msg) {
        return new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Profiles open only once chat info is available, for the sender id held in the
                // message summary.
                if (getChatItemInfo() != null) {
                    ProfileOpenPresenter.loadGroupAndOpen((app.base.ui.BaseActivity) getActivity(), getGroupId(), msg.getSummary());
                }
            }
        };
    }

    @Override
    public boolean isMsgPresent(String text) {
        // The mentioned ids are read before sending; a successful send resets the watcher so they
        // do not carry into the next message, while a failed send keeps them.
        String atUserIds = atWatcher.getAtUserIds();
        String body = ContentDecoder.decode(text);
        String chatlinkid = getChatLinkId();
        String replyMsgLocalId = getReplyMessage() != null ? getReplyMessage().getLocalId() : null;
        ImRequest wxReq = ImRequestFactory.create(new WxGroupChatReq(body, chatlinkid, atUserIds, replyMsgLocalId));
        boolean result = AppHub.getInstance().send(wxReq);
        if (result) {
            atWatcher.reset();
        }
        return result;
    }

}
