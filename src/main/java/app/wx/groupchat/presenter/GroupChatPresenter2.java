package app.wx.groupchat.presenter;

import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetReq;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;
import com.oblaria.imclient.model.body.wx.WxUserOperNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;

import app.base.mvp.AsyncPresenter;
import app.chat.context.UserIdProvider;
import app.chat.wxgroup.message.WxGroupChatNtfMessage;
import app.session.message.model.ChatMessage;
import app.store.CurrUserStore;
import chat.msglist.presenter.MsgListPresenter;
import im.socket.AppHub;
import im.socket.packet.ImRequestFactory;

/**
 * A group chat's messages: the last page on the first start and on a pull, older pages as the list
 * asks for them, each message of the chat that comes in (607), the group's info and managers for
 * the list, its pinned messages, and the notices on its messages (700) and on the group (750).
 */
public class GroupChatPresenter2 extends GroupChatBasePresenter {

    /** The chat's pinned messages, as last loaded. */
    public WxTopMsgGetResp msgTopResp;
    /**
     * Set on the first start, so the full reload runs only once; later starts reload just the
     * pinned messages, info and managers.
     */
    public boolean started;

    public GroupChatPresenter2(GroupChatView view) {
        super(new GroupChatPresenterImpl(), view, true);
    }

    public void init() {
        getView().reset();
        // The list calls loadMore whenever it needs an older page.
        getView().getChatManager().setFetchMoreListener(this::loadMore);
    }

    public void start() {
        if (!started) {
            started = true;
            refresh();
        }
        // Runs on every start, not just the first one.
        loadTopMsgs();
        getModel().loadGroupInfo(getView().getGroupId(), "1", new AsyncPresenter.Callback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp info) {
                // The screen may be gone when the answer arrives, so every callback checks getView
                // first.
                if (getView() != null) {
                    getView().getChatManager().setGroupInfo(info);
                }
            }
        });
        getModel().loadGroupMgrMsg(getView().getGroupId(), new AsyncPresenter.Callback<GroupMgrMsgResp>() {
            @Override
            public void onSuccess(GroupMgrMsgResp mgr) {
                if (getView() != null) {
                    getView().getChatManager().setGroupManagerInfo(mgr);
                }
            }
        });
    }

    /** Loads the last page again, replacing the list. */
    public void refresh() {
        // A null anchor asks for the last page.
        getModel().loadGroupMessages(getView().getChatLinkId(), null, new AsyncPresenter.Callback<GroupMsgLoadResult>() {
            @Override
            public void onSuccess(GroupMsgLoadResult result) {
                if (getView() == null) {
                    return;
                }
                // The list is cleared only once the answer arrives, so the old messages stay
                // visible while loading.
                getView().getChatManager().clearMsgs();
                showPage(result.messages);
                // Scrolls after the page is in, so the newest message ends up in view.
                getView().getChatManager().scrollToBottom();
                getView().refresh();
            }
        });
    }

    /** Loads the page before the first message shown. */
    public void loadMore() {
        // The chat manager must be a MsgListPresenter; index 0 of its messages is the oldest one
        // shown.
        List<ChatMessage> shown = ((MsgListPresenter) getView().getChatManager()).messages;
        // With nothing shown the anchor is null, which asks for the same last page as refresh.
        String anchor = shown.isEmpty() ? null : shown.get(0).getLocalId();
        getModel().loadGroupMessages(getView().getChatLinkId(), anchor, new AsyncPresenter.Callback<GroupMsgLoadResult>() {
            @Override
            public void onSuccess(GroupMsgLoadResult result) {
                if (getView() != null) {
                    showPage(result.messages);
                }
            }
        });
    }

    private void showPage(List<ChatMessage> messages) {
        // An empty page is reported as the end, so the list stops asking for older pages.
        if (messages.isEmpty()) {
            getView().getChatManager().fetchMoreEnd(messages);
        } else {
            getView().getChatManager().fetchMoreComplete(messages);
        }
    }

    /** Asks for the chat's pinned messages (answered by a WxTopMsgGetResp). */
    public void loadTopMsgs() {
        // Nothing comes back from this call; onWxTopMsgGetResp takes the answer once its chat
        // matches.
        AppHub.getInstance().send(ImRequestFactory.create(new WxTopMsgGetReq(getView().getChatLinkId())));
    }

    private boolean ofThisChat(Object chatlinkid) {
        // String.valueOf lets a numeric id and its text compare equal, e.g. 42 and "42". Once the
        // view is gone this is false, so late events are ignored.
        return getView() != null && String.valueOf(chatlinkid).equals(getView().getChatLinkId());
    }

    /** The pinned messages: the newest shows over the list, all of them in the dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxTopMsgGetResp(WxTopMsgGetResp resp) {
        if (!ofThisChat(resp.chatlinkid)) {
            return;
        }
        // Kept whole for the dialog, while only the newest pinned message is shown over the list.
        msgTopResp = resp;
        // A null or empty list shows no pinned message.
        getView().showTopMsg(resp.data == null || resp.data.isEmpty() ? null : resp.data.get(0), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxGroupChatNtf(WxGroupChatNtf ntf) {
        if (!ofThisChat(ntf.chatlinkid)) {
            return;
        }
        // Appended at the end of the list; only events of this chat get this far.
        getView().getChatManager().appendMsg(new WxGroupChatNtfMessage(ntf, String.valueOf(UserIdProvider.getUserId()), CurrUserStore.getCurrentAccount()));
    }

    /** A message of the chat was deleted for this user (8), pinned or unpinned (12/13). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserOperNtf(WxUserOperNtf ntf) {
        // Only an all-digit mid passes, for every oper; opers 12 and 13 parse it as a long.
        if (!ofThisChat(ntf.chatlinkid) || ntf.mid == null || !ntf.mid.matches("\\d+")) {
            return;
        }
        if (ntf.oper == 8) {
            getView().getChatManager().removeMsgByMidStr(ntf.mid);
        } else if (ntf.oper == 12 || ntf.oper == 13) {
            // Pin and unpin take the same path: the list toggles the message, then the pinned list
            // is fetched again.
            getView().getChatManager().handleTopToggleMsg(Collections.singletonList(Long.parseLong(ntf.mid)));
            loadTopMsgs();
        }
    }

    /** A message of the group was withdrawn (750, oper 9, its id in bizdata): it leaves the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxGroupOperNtf(WxGroupOperNtf ntf) {
        // Any other oper on the group is ignored here.
        if (ofThisChat(ntf.chatlinkid) && ntf.oper == 9) {
            getView().getChatManager().removeMsgByMidStr(ntf.bizdata);
        }
    }
}
