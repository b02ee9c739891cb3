/*
 * Builds the long-press action menu for one chat message: callers chain setters on a new dialog to
 * fill target fields and flags, then setupViews shows or hides each action from those fields and
 * wires its click handler. Reply, copy and forward work through the event bus, the clipboard or
 * ShareMsgActivity. Pin, GIF, delete and recall/collect send MsgOperReq or GifAddReq requests
 * tagged with this dialog. canPin stores topChatId and topMsgId as a side effect, so the pin and
 * GIF actions need setPinnableMessage or bindMessage to run first, and setupViews needs
 * currentMessage set.
 */
package app.chat.msgmenu;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.app.client.R;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.GifAddReq;
import com.oblaria.httpclient.model.request.MsgOperReq;
import com.oblaria.httpclient.model.response.GifAddResp;

import app.dialog.BaseDialog;
import app.dialog.action.ConfirmDialog;
import app.event.GifChangedEvent;
import app.event.ReplyCancelEvent;
import app.util.AppLog;
import app.http.callback.EmptyResultCallback;
import app.http.callback.ResultCallback;
import app.http.config.AppConfig;
import im.socket.AppHub;
import app.session.message.model.ChatMessage;
import app.session.message.kind.ChatMsgKind;
import app.store.ChatListStore;
import app.support.ClipboardHelper;
import app.base.util.ToastUtils2;
import app.download.StringUtils;
import com.base.chat.feature.share.msg.ShareMsgActivity;

public class MessageMenuDialog extends BaseDialog {

    public final Activity activity;
    /**
     * Text the copy action puts on the clipboard; null hides that action.
     */
    public String copyText;
    // Delete target
    public String deleteChatId;
    /**
     * setDeleteTarget fills both from the message title and local id; the delete action appears
     * only when both are non-null.
     */
    public String deleteMsgId;
    // Forward (ShareMsg) target
    public String shareTitle;
    /**
     * Hold the message title and local id, set only when setForwardTarget finds the message
     * forwardable, and passed unchanged to ShareMsgActivity.start.
     */
    public String shareDesc;
    // Recall/Collect target
    public String collectChatId;
    /**
     * bindCollect sets these from the title and local id only for a collectable or recallable
     * message; the withdraw button and requestCollect both need them non-null.
     */
    public String collectMsgId;
    public boolean canCollect = false;
    /**
     * canRecall comes from canTop and is written by both bindMessage and bindCollect, so whichever
     * runs last wins; it also gates the pin button in setupTopButton.
     */
    public boolean canRecall = false;
    public boolean canPin = false;
    /**
     * True when the bound message's position equals 1; it picks the pin label and the operation
     * code sent by onTopClick.
     */
    public boolean isPinned = false;
    /**
     * Defaults to true, so the reply action shows unless bindReplyMessage rejects the message
     * kind.
     */
    private boolean canReply = true;

    public ChatMessage currentMessage;

    /**
     * Filled only as a side effect of canPin, from the title and local id of the checked message;
     * onTopClick uses both, and onAddGifClick uses the message id.
     */
    public String topChatId;
    public String topMsgId;

    public MessageMenuDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs canPin, which also records topChatId and topMsgId, but leaves canRecall and isPinned
     * untouched.
     */
    public MessageMenuDialog setPinnableMessage(ChatMessage message) {
        this.canPin = canPin(message);
        this.currentMessage = message;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_session_msg_dialog;
    }

    public MessageMenuDialog bindReplyMessage(ChatMessage sessionMessage) {
        String localId = sessionMessage.getLocalId();
        String title = sessionMessage.getTitle();
        ChatMsgKind chatMsgKind = sessionMessage.getMsgType();
        // Only the message kind decides canReply; a null kind hides the reply action.
        canReply = isReplyable(chatMsgKind);
        return this;
    }

    public MessageMenuDialog setCopyText(String text) {
        this.copyText = text;
        return this;
    }

    public MessageMenuDialog setDeleteTarget(ChatMessage sessionMessage) {
        deleteChatId = sessionMessage.getTitle();
        deleteMsgId = sessionMessage.getLocalId();
        return this;
    }

    /**
     * Non-forwardable kinds leave shareTitle and shareDesc as they were, which keeps the forward
     * action hidden on a fresh dialog.
     */
    public MessageMenuDialog setForwardTarget(ChatMessage sessionMessage) {
        if (canForward(sessionMessage)) {
            this.shareTitle = sessionMessage.getTitle();
            this.shareDesc = sessionMessage.getLocalId();
        }
        return this;
    }

    public MessageMenuDialog setCurrentMessage(ChatMessage message) {
        this.currentMessage = message;
        return this;
    }

    /**
     * Sets canRecall, canPin, isPinned and currentMessage in one call; both canTop and canPin look
     * the session up in ChatListStore by the message title.
     */
    public MessageMenuDialog bindMessage(ChatMessage message) {
        this.canRecall = canTop(message);
        this.canPin = canPin(message);
        this.isPinned = message.getPosition() == 1;
        this.currentMessage = message;
        return this;
    }

    /**
     * Example: a selected text message in a session whose state is 3 gives canCollect and
     * canRecall true and stores its ids; a red-paper message gives both false and stores nothing.
     */
    public MessageMenuDialog bindCollect(ChatMessage sessionMessage) {
        canCollect = canCollect(sessionMessage);
        canRecall = canTop(sessionMessage);

        if (canCollect || canRecall) {
            collectChatId = sessionMessage.getTitle();
            collectMsgId = sessionMessage.getLocalId();
        }
        return this;
    }

    @Override
    public void setupViews() {
        // Each setup method below looks its view up with findView and reads the fields the setters
        // filled, so the setters must have run by the time this is called.
        super.setupViews();
        setupReplyButton();
        setupTopButton();
        setupCopyButton();
        setupWithdrawButton();
        setupDeleteButton();
        setupForwardButton();
        setupExtras();
        setupGifButton();
    }

    public final void setupExtras() {
    }

    public final void setupReplyButton() {
        View tvReply = findView(R.id.tv_reply);
        if (canReply) {
            tvReply.setOnClickListener(this::onReplyClick);
        } else {
            tvReply.setVisibility(View.GONE);
        }
    }

    public final void setupTopButton() {
        TextView tvTop = (TextView) findView(R.id.tv_top);
        tvTop.setText(isPinned ? "取消置顶" : "置顶");
        // currentMessage must be non-null here; card messages never show the pin action.
        boolean isCard = currentMessage.getMsgType() == ChatMsgKind.card;

        // When canPin is true the button also needs canRecall: a text message in a session of type
        // 2 whose state is 2 has canPin true but canRecall false, so the button is hidden. When
        // canPin is false, any non-card message shows it.
        if (canPin) {
            if (canRecall && !isCard) {
                tvTop.setVisibility(View.VISIBLE);
                tvTop.setOnClickListener(this::onTopClick);
            } else {
                tvTop.setVisibility(View.GONE);
            }
        } else if (!isCard) {
            tvTop.setVisibility(View.VISIBLE);
            tvTop.setOnClickListener(this::onTopClick);
        } else {
            tvTop.setVisibility(View.GONE);
        }
    }

    public final void setupGifButton() {
        TextView tvAddGif = (TextView) findView(R.id.tv_add_gif);
        // Only GIF messages get this action; currentMessage must be set.
        boolean isGif = currentMessage.getMsgType() == ChatMsgKind.gif;
        if (isGif) {
            tvAddGif.setVisibility(View.VISIBLE);
            tvAddGif.setOnClickListener(this::onAddGifClick);
        } else {
            tvAddGif.setVisibility(View.GONE);
        }
    }

    public final void setupCopyButton() {
        TextView tvCopy = (TextView) findView(R.id.tv_copy);
        if (copyText != null) {
            tvCopy.setVisibility(View.VISIBLE);
            tvCopy.setOnClickListener(this::onCopyClick);
        } else {
            tvCopy.setVisibility(View.GONE);
        }
    }

    public final void setupWithdrawButton() {
        TextView tvWithdraw = (TextView) findView(R.id.tv_withdraw);
        // Needs the collect ids, which bindCollect stores only for collectable or recallable
        // messages, and AppConfig.getPermissionRecallMessage() returning exactly 1.
        if (collectChatId != null && collectMsgId != null && AppConfig.getPermissionRecallMessage() == 1L) {
            tvWithdraw.setVisibility(View.VISIBLE);
            tvWithdraw.setOnClickListener(this::onRecallClick);
        } else {
            tvWithdraw.setVisibility(View.GONE);
        }
    }

    public final void setupDeleteButton() {
        TextView tvDelete = (TextView) findView(R.id.tv_delete);
        if (deleteChatId != null && deleteMsgId != null) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(this::onDeleteClick);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    public final void setupForwardButton() {
        TextView tvForward = (TextView) findView(R.id.tv_forward);
        if (shareTitle != null && shareDesc != null) {
            tvForward.setVisibility(View.VISIBLE);
            tvForward.setOnClickListener(this::onForwardClick);
        } else {
            tvForward.setVisibility(View.GONE);
        }
    }

    public final void onReplyClick(View view) {
        // Hands the current message to ReplyCancelEvent subscribers on the shared event bus, then
        // closes the menu.
        AppHub.getInstance().getEventBus().post(new ReplyCancelEvent(currentMessage));
        dismiss();
    }

    public final void onTopClick(View view) {
        // Sends code 13 when already pinned and 12 otherwise, for the chat and message that canPin
        // recorded; on error the menu stays open and shows the message.
        BaseReq<String> msgOperReq = new MsgOperReq(topChatId, topMsgId, isPinned ? "13" : "12");
        msgOperReq.setTag(this);
        msgOperReq.enqueue(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils2.show(isPinned ? "取消置顶成功" : "置顶成功");
                dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.showError(msg);
            }
        });
    }

    public final void onAddGifClick(View view) {
        // Option is 2 when canPin is true and 1 otherwise; topMsgId is null unless canPin ran, and
        // the menu closes whether the request succeeds or fails.
        String options = canPin ? "2" : "1";
        BaseReq<GifAddResp> gifAddReq = new GifAddReq(options, topMsgId);
        gifAddReq.setTag(this);
        gifAddReq.enqueue(new EmptyResultCallback<GifAddResp>() {
            @Override
            public void onSuccess(GifAddResp gifAddResp) {
                ToastUtils2.show("GIF添加成功");
                GifChangedEvent gifChangedEvent = new GifChangedEvent();
                AppHub.getInstance().getEventBus().post(gifChangedEvent);
                dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
                dismiss();
            }
        });
    }

    private void onCopyClick(View view) {
        ClipboardHelper.copy(copyText);
        dismiss();
    }

    public final void onRecallClick(View view) {
        // A collectable message is sent at once and the menu closes on success. Otherwise a
        // recallable one closes the menu first and asks for confirmation, and only the confirm
        // dialog closes after a successful request. With neither flag set, nothing happens.
        if (canCollect) {
            requestCollect(this::dismiss);
        } else if (canRecall) {
            dismiss();
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder("确定撤回该群聊消息？");
            builder.setListener(new ConfirmDialog.ActionListener() {
                @Override
                public void onConfirm(View view, ConfirmDialog dialog) {
                    requestCollect(dialog::dismiss);
                }

                @Override
                public void onCancel(View view, ConfirmDialog dialog) {
                    dialog.dismiss();
                }
            });
            // The confirm dialog takes its context from the clicked view.
            builder.build().show(view.getContext());
        }
    }

    private void onForwardClick(View view) {
        ShareMsgActivity.start(activity, shareTitle, shareDesc);
        dismiss();
    }

    private void onDeleteClick(View view) {
        // The menu closes only once the server accepts the delete; on error it stays open.
        requestDelete();
    }

    public final boolean isReplyable(ChatMsgKind chatMsgKind) {
        if (chatMsgKind == null) {
            return false;
        }

        // Call and red-paper messages can't be replied to; every other kind can.
        switch (chatMsgKind) {
            case call:
            case redPaper:
                return false;
            default:
                return true;
        }
    }

    public final boolean canForward(ChatMessage sessionMessage) {
        ChatMsgKind chatMsgKind = sessionMessage.getMsgType();
        if (chatMsgKind == null) {
            return false;
        }

        // Five kinds are excluded: a gif message returns true, while a tip or card returns false.
        switch (chatMsgKind) {
            case call:
            case redPaper:
            case unknown:
            case card:
            case tip:
                return false;
            default:
                return true;
        }
    }

    public final boolean canCollect(ChatMessage sessionMessage) {
        ChatMsgKind chatMsgKind = sessionMessage.getMsgType();
        boolean selected = sessionMessage.isSelected();
        // Both must hold, so a selected red-paper message and an unselected text message each
        // return false.
        return chatMsgKind != ChatMsgKind.redPaper && selected;
    }

    public final boolean canTop(ChatMessage sessionMessage) {
        ChatMsgKind chatMsgKind = sessionMessage.getMsgType();
        String title = sessionMessage.getTitle();
        // The session is looked up with the message title as its id; a missing session is logged
        // and makes the result false.
        app.chat.db.ChatMessage friendChatMessage = ChatListStore.findById(title);

        boolean isInnerSession = false;
        if (friendChatMessage != null) {
            int sessionType = friendChatMessage.getState();
            // Only states 1 and 3 count; any other state gives false.
            isInnerSession = sessionType == 1 || sessionType == 3;
        } else {
            AppLog.error(StringUtils.format("查询不到chatLinkId为%s的会话", title));
        }
        return chatMsgKind != ChatMsgKind.redPaper && isInnerSession;
    }

    public final boolean canPin(ChatMessage sessionMessage) {
        ChatMsgKind chatMsgKind = sessionMessage.getMsgType();
        String title = sessionMessage.getTitle();
        // These are written before the lookup, so they are set even when the method returns false.
        this.topChatId = title;
        this.topMsgId = sessionMessage.getLocalId();
        app.chat.db.ChatMessage friendChatMessage = ChatListStore.findById(title);

        boolean isGroup = false;
        if (friendChatMessage != null) {
            // Only a session whose type is 2 allows pinning.
            isGroup = friendChatMessage.getMsgType() == 2;
        } else {
            AppLog.error(StringUtils.format("查询不到chatLinkId为%s的会话", title));
        }
        return chatMsgKind != ChatMsgKind.redPaper && isGroup;
    }

    public final void requestDelete() {
        // Without both ids no request is sent and the menu stays open.
        if (deleteChatId != null && deleteMsgId != null) {
            BaseReq<String> msgOperReq = new MsgOperReq(deleteChatId, deleteMsgId, "1");
            msgOperReq.setTag(this);
            msgOperReq.enqueue(new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    dismiss();
                }

                @Override
                public void onError(String msg) {
                    ToastUtils2.showError(msg);
                }
            });
        }
    }

    public final void requestCollect(SuccessCallback callback) {
        // If either id is null the request is skipped and the callback never runs; a null callback
        // is tolerated on success.
        if (collectChatId != null && collectMsgId != null) {
            BaseReq<String> msgOperReq = new MsgOperReq(collectChatId, collectMsgId, "9");
            msgOperReq.setTag(this);
            msgOperReq.enqueue(new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtils2.showError(msg);
                }
            });
        }
    }

    /**
     * requestCollect runs this after a successful request; callers pass the dismiss of whichever
     * dialog should close.
     */
    public interface SuccessCallback {
        void onSuccess();
    }
}
