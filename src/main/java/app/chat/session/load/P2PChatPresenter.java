package app.chat.session.load;

import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetReq;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;
import com.oblaria.imclient.model.body.wx.WxUserOperNtf;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import app.base.mvp.AsyncPresenter;
import app.chat.context.UserIdProvider;
import app.chat.session.item.ChatNtfItem;
import app.session.message.model.ChatMessage;
import app.store.CurrUserStore;
import im.socket.AppHub;
import im.socket.packet.ImRequestFactory;

/**
 * A friend chat's messages: the last page on start and on reload, older pages as the list asks
 * for them, and each message of the chat that comes in (603, both the friend's and one's own).
 */
public class P2PChatPresenter extends SessionPresenterBase {

    /** The chat's pinned messages, as last loaded. */
    public WxTopMsgGetResp msgTopInfo;

    public P2PChatPresenter(SessionView view) {
        super(new WxFriendSessionLoader(), view, true);
    }

    public void start() {
        getView().showEmpty();
        getView().getChatManager().setFetchMoreListener(this::loadMore);
        reload();
        loadTopMsgs();
    }

    /** Asks for the chat's pinned messages (answered by a WxTopMsgGetResp). */
    public void loadTopMsgs() {
        AppHub.getInstance().send(ImRequestFactory.create(new WxTopMsgGetReq(getView().getChatLinkId())));
    }

    /** The pinned messages: the newest shows over the list, all of them in the dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxTopMsgGetResp(WxTopMsgGetResp resp) {
        // Answers for every chat arrive here; those for another chat link id are dropped,
        // comparing the ids as text.
        if (getView() == null || !String.valueOf(resp.chatlinkid).equals(getView().getChatLinkId())) {
            return;
        }
        msgTopInfo = resp;
        // A missing or empty list passes null.
        getView().showTopMsg(resp.data == null || resp.data.isEmpty() ? null : resp.data.get(0), 0);
    }

    /** Loads the last page again, replacing the list. */
    public void reload() {
        getModel().loadMessages(getView().getChatLinkId(), null, new AsyncPresenter.Callback<MessageLoadResult>() {
            @Override
            public void onResult(MessageLoadResult result) {
                if (getView() == null) {
                    return;
                }
                // Cleared only when the answer arrives, so the old messages stay up while loading.
                getView().getChatManager().clearMsgs();
                // A last page with no messages also ends the fetching of older ones.
                showPage(result.messages);
                getView().getChatManager().scrollToBottom();
                getView().refresh();
            }
        });
    }

    /** Loads the page before the first message shown. */
    public void loadMore() {
        String anchor = null;
        // The chat manager must be a MsgListPresenter, or this cast throws.
        List<ChatMessage> shown = ((chat.msglist.presenter.MsgListPresenter) getView().getChatManager()).messages;
        if (!shown.isEmpty()) {
            // The oldest shown message's local id anchors the older page; with none shown the
            // anchor stays null, as for the last page.
            anchor = shown.get(0).getLocalId();
        }
        getModel().loadMessages(getView().getChatLinkId(), anchor, new AsyncPresenter.Callback<MessageLoadResult>() {
            @Override
            public void onResult(MessageLoadResult result) {
                if (getView() != null) {
                    showPage(result.messages);
                }
            }
        });
    }

    private void showPage(List<ChatMessage> messages) {
        if (messages.isEmpty()) {
            getView().getChatManager().fetchMoreEnd(messages);
        } else {
            getView().getChatManager().fetchMoreComplete(messages);
        }
    }

    /**
     * A message of the chat was deleted for this user (8), withdrawn (9, with the messages that
     * quote it) or pinned or unpinned (12/13); or the user cleared the chat's history (10).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserOperNtf(WxUserOperNtf ntf) {
        if (getView() == null || !String.valueOf(ntf.chatlinkid).equals(getView().getChatLinkId())) {
            return;
        }
        // Clearing needs no message id, so it is handled before mid is checked.
        if (ntf.oper == 10) {
            getView().getChatManager().clearMsgs();
            return;
        }
        // Only an all-digit mid is parsed; anything else is dropped.
        if (ntf.mid == null || !ntf.mid.matches("\\d+")) {
            return;
        }
        long mid = Long.parseLong(ntf.mid);
        if (ntf.oper == 8) {
            // Deletion matches by the id text, not the parsed number.
            getView().getChatManager().removeMsgByMidStr(ntf.mid);
        } else if (ntf.oper == 9) {
            // replyedmids is comma-separated; null or empty passes null.
            getView().getChatManager().removeReplyMsgs(mid, ntf.replyedmids == null || ntf.replyedmids.isEmpty() ? null : ntf.replyedmids.split(","));
        } else if (ntf.oper == 12 || ntf.oper == 13) {
            getView().getChatManager().handleTopToggleMsg(java.util.Collections.singletonList(mid));
            // Fetched again so the pinned bar shows the current newest.
            loadTopMsgs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxFriendChatNtf(WxFriendChatNtf ntf) {
        // A null chat link id is dropped; the ids compare as text.
        if (getView() == null || ntf.chatlinkid == null || !ntf.chatlinkid.equals(getView().getChatLinkId())) {
            return;
        }
        // Both sides' messages arrive here; the item is given the current user's id and account.
        getView().getChatManager().appendMsg(new ChatNtfItem(ntf, String.valueOf(UserIdProvider.getUserId()), CurrUserStore.getCurrentAccount()));
    }
}
