/*
 * Drives a chat screen: a successful activation opens the chat the server returned, and opening or
 * refreshing loads the stored chat record into chatItemInfo through LoadChatInfoTask, which then
 * hands the result to the view via ApplyChatInfoTask. currentChatLinkId links these steps, so
 * refreshChat does nothing until openChat has set it. Event bus handlers close the screen when the
 * chat is closed, the friend link fails or the group is dissolved or the user kicked out, and
 * reload it on rejoin.
 */
package app.im.ui.chat.session.common.presenter;

import android.app.Activity;

import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.imclient.model.body.wx.WxFriendErrorNtf;
import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;

import app.base.mvp.AsyncPresenter;
import app.base.util.ToastUtils2;
import app.chat.ChatManager;
import app.store.ChatListStore;
import app.chat.db.ChatMessage;
import app.chat.event.ChatListEvent;
import app.chat.event.ChatListEventPoster;
import app.im.bus.event.CloseChatEvent;

import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ChatSessionPresenterImpl extends ChatSessionPresenter {
    public String currentChatLinkId;
    /**
     * Starts true so the first refreshChat call only clears it; every later call reloads the
     * current chat.
     */
    public boolean skipNextResume = true;

    public ChatSessionPresenterImpl(ChatSessionView view) {
        super(new ChatActivator(), view, true);
    }

    @Override
    public void activateSession(String chatLinkId) {
        getModel().activateChat(chatLinkId, new AsyncPresenter.Callback<ActChatResp>() {
            @Override
            public void onFailure(String cause) {
                // After the toast, the screen is finished unless its activity is already missing,
                // finishing or destroyed.
                ToastUtils2.show("激活会话失败");
                if (getView() != null) {
                    Activity activity = getView().getActivity();
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.finish();
                }
            }

            @Override
            public void onSuccess(ActChatResp result) {
                ChatSessionPresenterImpl.this.openChat(result.chat.id);
            }
        });
    }

    @Override
    public void openChat(String chatLinkId) {
        currentChatLinkId = chatLinkId;
        // Passing true makes the apply step also call setChatIds, which refreshes skip.
        loadChatInfo(chatLinkId, true);
    }

    @Override
    public void refreshChat() {
        if (this.skipNextResume) {
            this.skipNextResume = false;
        } else if (this.currentChatLinkId != null) {
            // false: a refresh updates bizId and chat info but leaves the view's chat ids as they
            // were.
            loadChatInfo(this.currentChatLinkId, false);
        }
    }

    @Override
    public void releaseChat() {
        if (getView() != null) {
            getView().closeChatView();
        }
    }

    /**
     * Posts a chat list event for the stored record of the current chat, if one exists, then
     * finishes the activity; any exception is printed and swallowed so the caller never sees it.
     */
    public final void deleteAndClose() {
        try {
            ChatMessage item = ChatListStore.findById(currentChatLinkId);
            if (item != null) {
                ChatListEventPoster.postChatList(ChatListEvent.fromChat(item));
            }
            if (getView() != null) {
                Activity activity = getView().getActivity();
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadChatInfo(String chatLinkId, boolean needCallback) {
        ChatManager.post(new LoadChatInfoTask(this, chatLinkId, needCallback));
    }

    /**
     * 處理關閉聊天事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseChatEvent(CloseChatEvent event) {
        Activity activity = getView().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.finish();
    }

    /**
     * 好友错误通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxFriendErrorNtf(WxFriendErrorNtf ntf) {
        if (getView() != null) {
            // StringUtils.equals treats two nulls as equal, so a notice without a chat id matches
            // a view without one.
            if (!StringUtils.equals(ntf.chatlinkid, getView().getChatLinkId())) {
                return;
            }
            if (ntf.getCode() == WxFriendErrorNtf.Code.NOT_IN_GROUP_OR_EMPTY) {
                ToastUtils2.show(ntf.msg);
                ChatManager.post(this::deleteAndClose);
            }
        }
    }

    /**
     * 群组操作通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxGroupOperNtf(WxGroupOperNtf ntf) {
        // A null result ends handling; REJOIN_GROUP goes through refreshChat, so if skipNextResume
        // is still true the first rejoin only clears the flag and loads nothing.
        WxGroupOperNtf.Oper oper = WxGroupOperNtf.Oper.valueOf(ntf.oper);
        if (oper == null) {
            return;
        }
        switch (oper) {
            case UNGROUP:
            case KICK_OUT_GROUP:
                if (getView() != null) {
                    Activity activity = getView().getActivity();
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    activity.finish();
                }
                break;
            case REJOIN_GROUP:
                refreshChat();
                break;
            default:
        }
    }
}
