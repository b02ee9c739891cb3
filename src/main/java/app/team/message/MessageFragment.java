package app.team.message;

import com.base.chat.feature.user.detail.UserDetailActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chat.app.R;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.base.chat.widget.emotion.EmoticonPickerView;
import com.oblaria.httpclient.model.request.GifSendReq;
import com.oblaria.httpclient.model.response.GifListResp;

import java.util.List;
import java.util.regex.Matcher;

import android.content.Intent;

import com.base.chat.feature.session.p2p.P2PSessionActivity;

import app.chat.group.itemlist.ChatItemList;
import app.im.ui.chat.session.p2p.action.DefaultChatTabs;
import app.session.action.base.BaseAction;
import app.session.plugin.dispatch.SessionEventDispatcher;
import chat.msglist.presenter.ReplyInputPresenter;

import app.base.util.ToastUtils2;
import app.chat.model.ChatItem;
import app.download.EmojiManager;
import app.http.callback.ResultCallback;
import app.chat.msgmenu.MessageMenuDialog;
import app.event.GifChangedEvent;
import app.event.ReplyCancelEvent;
import app.session.message.kind.ChatMsgKind;
import app.session.message.model.ChatMessage;
import app.ui.common.base.BaseFragment;
import chat.msglist.presenter.MsgListPresenter;
import chat.msglist.view.MsgListScrollListener;
import chat.msglist.view.MsgListView;

/**
 * A chat's message list with its input bar: the text typed goes out through isMsgPresent (the
 * subclass sends it); a message set as the reply target shows above the input until it is sent
 * or closed; the pinned message shows over the list.
 */
public abstract class MessageFragment extends BaseFragment implements MsgListScrollListener {

    /**
     * Built in onActivityCreated and released in onDestroyView, so it is null outside that span.
     */
    public MsgListPresenter chatManager;
    public ChatMessage replyMessage;
    /** The input bar's "+" panel: a one-to-one chat's tabs (with calls), a group chat's items. */
    public List<BaseAction> actions;

    /**
     * Used for GIF sends and for binding the panel's actions to the chat.
     */
    public abstract String getChatLinkId();

    public abstract void refresh();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // Registered here and unregistered in onDestroyView. A second register without an
        // unregister between them makes EventBus throw.
        EventBus.getDefault().register(this);
        chatManager = new MsgListPresenter(new ChatItem((app.base.ui.BaseActivity2) getActivity(), this, view, null, getClass().getSimpleName()));
        EditText input = view.findViewById(R.id.message_input);
        view.findViewById(R.id.message_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            // Blank or whitespace-only text is not sent. Other text goes out untrimmed.
            if (text.trim().isEmpty()) {
                return;
            }
            // The input and reply target are cleared only when isMsgPresent returns true. On false
            // the user keeps both.
            if (isMsgPresent(text)) {
                input.setText("");
                setReplyMessage(null);
                showReply(null);
            }
        });
        EmoticonPickerView picker = view.findViewById(R.id.message_emoticon);
        view.findViewById(R.id.message_emoji).setOnClickListener(v -> {
            boolean show = picker.getVisibility() != View.VISIBLE;
            // The picker's pages are attached on its first opening only.
            if (show && picker.presenter == null) {
                picker.attach(this::onEmojiSelected, this::onGifSelected);
            }
            picker.setVisibility(show ? View.VISIBLE : View.GONE);
        });
        actions = getActivity() instanceof P2PSessionActivity ? DefaultChatTabs.createDefaultTabs() : ChatItemList.createDefaultItems();
        SessionEventDispatcher.bindSession(actions, this, getChatLinkId());
        ReplyInputPresenter.bindActions(view, view.findViewById(R.id.message_more), actions);
        view.findViewById(R.id.message_reply_close).setOnClickListener(v -> {
            setReplyMessage(null);
            showReply(null);
        });
    }

    /** An emoji of the picker goes into the input at the cursor; "/DEL" takes one back out. */
    public void onEmojiSelected(String tag) {
        EditText input = getView().findViewById(R.id.message_input);
        // getSelectionStart() is -1 when there is no cursor. Clamping to 0 sends inserts to the
        // start.
        int at = Math.max(0, input.getSelectionStart());
        if ("/DEL".equals(tag)) {
            if (at > 0) {
                String before = input.getText().subSequence(0, at).toString();
                Matcher m = EmojiManager.createEmojiPattern().matcher(before);
                // By default one character is removed. If an emoji tag ends exactly at the cursor,
                // the whole tag goes instead: with a match spanning 3..8 and the cursor at 8,
                // characters 3..8 are deleted.
                int start = at - 1;
                while (m.find()) {
                    if (m.end() == at) {
                        start = m.start();
                    }
                }
                input.getText().delete(start, at);
            }
        } else {
            input.getText().insert(at, tag);
        }
    }

    /** A GIF of the picker is sent at once (quoting the reply target, if any). */
    public void onGifSelected(GifListResp.GifInfo gif) {
        ChatMessage reply = getReplyMessage();
        // The reply target is quoted by its local id, and null sends no quote. The reply bar is
        // cleared only after a successful send.
        new GifSendReq(gif.id, getChatLinkId(), reply == null ? null : reply.getLocalId()).post(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                setReplyMessage(null);
                showReply(null);
            }

            @Override
            public void onError(String message) {
                ToastUtils2.show(message);
            }
        });
    }

    public MsgListView getChatManager() {
        return chatManager;
    }

    /** The input bar's text, for the watchers and edits of a subclass (the group chat's mentions). */
    public chat.msglist.presenter.ReplyInputPresenter getInputPresenter() {
        // Returns a new presenter on each call, wrapping the same input. Call it only while the
        // view exists.
        return new chat.msglist.presenter.ReplyInputPresenter(getView().findViewById(R.id.message_input));
    }

    public TeamMessageActivity getTeamActivity() {
        // Throws ClassCastException if the host is not a TeamMessageActivity.
        return (TeamMessageActivity) getActivity();
    }

    public TeamMessageActivity getSessionActivity() {
        return getTeamActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public ChatMessage getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(ChatMessage message) {
        this.replyMessage = message;
    }

    /** Shows the quoted message over the input, or hides it for null. */
    public void showReply(ChatMessage message) {
        View view = getView();
        if (view == null) {
            return;
        }
        view.findViewById(R.id.message_reply_bar).setVisibility(message == null ? View.GONE : View.VISIBLE);
        if (message != null) {
            // For list items getContent() is the sender's nick.
            ((TextView) view.findViewById(R.id.message_reply_text)).setText(message.getContent() + ": " + message.getBody());
            // Focus moves to the input so the reply can be typed straight away.
            view.findViewById(R.id.message_input).requestFocus();
        }
    }

    /** Shows the pinned message over the list. */
    public void showTopMsg(WxTopMsgGetResp.DataBean msg, int position) {
        View view = getView();
        if (view == null) {
            return;
        }
        view.findViewById(R.id.msgTopRoot).setVisibility(msg == null ? View.GONE : View.VISIBLE);
        if (msg != null) {
            ((TextView) view.findViewById(R.id.msgTopText)).setText(msg.msgcontent);
        }
    }

    @Override
    public void onListScrolled() {
        Activity activity = getActivity();
        View view = getView();
        if (activity != null && view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Scrolling the list closes the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A long press opens the message's menu. */
    @Override
    public boolean onMsgLongClick(View v, ChatMessage message) {
        if (message == null || getActivity() == null) {
            return false;
        }
        MessageMenuDialog menu = new MessageMenuDialog(getActivity())
                .bindReplyMessage(message)
                .setCopyText(message.getMsgType() == ChatMsgKind.text ? message.getBody() : null)
                .setDeleteTarget(message)
                .setForwardTarget(message)
                .bindMessage(message)
                .bindCollect(message);
        menu.show(getActivity());
        return true;
    }

    /** The menu's reply: the message becomes the one the next text quotes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyCancelEvent(ReplyCancelEvent event) {
        // Replaces any earlier reply target.
        setReplyMessage(event.message);
        showReply(event.message);
    }

    /** A local copy deleted from its retry dialog (action 1): gone from the store and the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgActionEvent(app.chat.event.MsgActionEvent event) {
        // i stays -1 when the list is not ready or does not hold the message. Nothing is deleted
        // then.
        int i = chatManager == null || chatManager.adapter == null ? -1 : chatManager.adapter.getData().indexOf(event.message);
        if (event.action == 1 && i >= 0) {
            // The store row is removed by the uuid that getExtraText() holds, and then the list
            // row at i.
            app.store.ChatMsgStore.deleteByUuid(event.message.getExtraText());
            chatManager.adapter.remove(i);
        }
    }

    /** My GIFs changed (added or deleted): the picker's GIF page, once built, loads them again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGifChangedEvent(GifChangedEvent event) {
        // Events arrive only between register and unregister, while the view exists.
        EmoticonPickerView picker = getView().findViewById(R.id.message_emoticon);
        // The presenter stays null until the picker is first opened, and then there are no GIFs to
        // reload.
        if (picker.presenter != null && picker.presenter.emotionPagerAdapter.gifLoader != null) {
            picker.presenter.emotionPagerAdapter.gifLoader.loadData(true);
        }
    }

    /** A sender's avatar opens the sender's profile (getSummary() is the sender's id). */
    @Override
    public View.OnClickListener getAvatarClickListener(ChatMessage message) {
        return v -> UserDetailActivity.start(v.getContext(), message.getSummary());
    }

    @Override
    public void flushPending() {
    }

    /** A picker's result (album, camera, file) goes to the panel's actions. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The panel's actions receive every result. An action such as CardAction ignores codes
        // that are not its own.
        SessionEventDispatcher.dispatchActivityResult(requestCode, resultCode, data, actions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SessionEventDispatcher.dispatchStart(actions);
        EventBus.getDefault().unregister(this);
        // chatManager is null if the view went away before onActivityCreated built it.
        if (chatManager != null) {
            chatManager.release();
        }
    }
}
