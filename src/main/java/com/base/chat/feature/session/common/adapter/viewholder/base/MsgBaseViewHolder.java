package com.base.chat.feature.session.common.adapter.viewholder.base;

import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.base.chat.widget.UploadStatusLayout;
import com.oblaria.httpclient.model.response.MediaInfo;

import app.chat.msgmenu.FileMsgPresenter;
import app.chat.reply.view.ReplyMessageView;
import app.download.ImageLoader;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;

import app.session.message.model.ChatMessage;

/**
 * One row of the message list: the shared frame (time, avatar, sender's name, bubble on the left
 * for others and on the right for one's own) around a content view that each kind fills, and
 * under it the message it quotes (ReplyMessageView).
 */
public abstract class MsgBaseViewHolder {

    /**
     * 5 minutes in ms (300000): messages at 10:00 and 10:06 each show their time, while at 10:00
     * and 10:04 only the first does.
     */
    private static final long TIME_GAP = 5 * 60 * 1000L;

    private final MsgAdapter adapter;
    private BaseViewHolder holder;
    private View contentView;
    private ChatMessage message;
    /**
     * One per holder, reused across rebinds.
     */
    private final ReplyMessageView replyView = new ReplyMessageView();

    public MsgBaseViewHolder(MsgAdapter adapter) {
        this.adapter = adapter;
    }

    /** The layout of the content. */
    public abstract int contentResId();

    /** Looks up the content's views, once. */
    public abstract void inflateContent();

    /** Fills the content for getMessage(). */
    public abstract void bindContent(BaseViewHolder holder);

    /** Whether the content sits in a bubble. */
    public boolean isShowContentBg() {
        return true;
    }

    /** Rows in the middle (tips) have no avatar and no bubble. */
    public boolean isMiddleItem() {
        return false;
    }

    public View.OnClickListener onContentClick() {
        return null;
    }

    /** A long press opens the message menu. */
    public View.OnLongClickListener onContentLongClick() {
        return v -> {
            dispatchLongClick(v);
            return true;
        };
    }

    public ChatMessage getMessage() {
        return message;
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Hands a long press on the message to the list's owner. */
    public void dispatchLongClick(View v) {
        // A long press on the content goes to the same handler as a long press on the avatar.
        adapter.onAvatarLongClick(v, message);
    }

    /**
     * One holder per row, rebound as rows are recycled; every state set here must be set in both
     * branches, or a recycled row keeps the previous message's.
     */
    public void convert(BaseViewHolder holder, ChatMessage message, int position) {
        this.holder = holder;
        this.message = message;
        View row = holder.itemView;
        // The content is inflated once per row, and inflateContent runs before the first
        // bindContent.
        if (contentView == null) {
            FrameLayout content = row.findViewById(R.id.message_item_content);
            contentView = LayoutInflater.from(row.getContext()).inflate(contentResId(), content, false);
            content.addView(contentView);
            inflateContent();
        }
        bindFrame(row, position);
        bindContent(holder);
        // The message this one quotes, under its bubble.
        ViewGroup reply = row.findViewById(R.id.message_item_reply);
        // Hidden explicitly, since a recycled row may still show a previous quote.
        reply.setVisibility(message.getReplyMessage() == null ? View.GONE : View.VISIBLE);
        if (message.getReplyMessage() != null) {
            replyView.init(reply, row.getContext(), message);
            // The row's context must be an Activity.
            replyView.bind((android.app.Activity) row.getContext(), adapter);
        }
        contentView.setOnClickListener(onContentClick());
        View.OnLongClickListener longClick = onContentLongClick();
        contentView.setOnLongClickListener(longClick);
        // Setting a listener earlier makes the view long-clickable, and a null listener does not
        // undo that, so it is turned off here.
        if (longClick == null) {
            contentView.setLongClickable(false);
        }
    }

    private void bindFrame(View row, int position) {
        TextView time = row.findViewById(R.id.message_item_time);
        Long t = message.getTime();
        // position is the data index; position 0 has no previous message.
        ChatMessage previous = position > 0 ? adapter.getItem(position - 1) : null;
        // The time shows on the first message, after a message without a time, or after a gap of
        // over 5 minutes; a message without a time never shows it.
        boolean showTime = t != null && (previous == null || previous.getTime() == null || t - previous.getTime() > TIME_GAP);
        time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        if (showTime) {
            time.setText(DateFormat.format("yyyy-MM-dd HH:mm", t));
        }

        // isSelected() marks one's own message.
        boolean mine = message.isSelected();
        boolean middle = isMiddleItem();
        View left = row.findViewById(R.id.message_item_avatar_left);
        View right = row.findViewById(R.id.message_item_avatar_right);
        left.setVisibility(!middle && !mine ? View.VISIBLE : View.GONE);
        right.setVisibility(!middle && mine ? View.VISIBLE : View.GONE);
        TmdImageView avatar = (TmdImageView) (mine ? right : left);
        // For these items getNickname() is the sender's avatar.
        avatar.loadAvatar(message.getNickname());
        avatar.setOnClickListener(adapter.onAvatarClick(message));
        avatar.setOnLongClickListener(v -> adapter.onAvatarLongClick(v, message));

        // For these items the sender's nick is what getContent() gives.
        TextView nick = row.findViewById(R.id.message_item_nickname);
        nick.setVisibility(middle || mine ? View.GONE : View.VISIBLE);
        nick.setText(message.getContent());

        LinearLayout body = row.findViewById(R.id.message_item_body);
        body.setGravity(middle ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
        ((LinearLayout) row.findViewById(R.id.message_item_column)).setGravity(middle ? Gravity.CENTER_HORIZONTAL : mine ? Gravity.END : Gravity.START);
        FrameLayout content = row.findViewById(R.id.message_item_content);
        // 0 clears any bubble left from a previous binding.
        content.setBackgroundResource(!isShowContentBg() || middle ? 0
                : mine ? R.drawable.message_item_bubble_mine : R.drawable.message_item_bubble);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // Reset on every bind, since the row may be recycled.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(lp);
    }

    /** The upload state of a file item over the content: shown while it goes up or after it failed. */
    public void initProgressBar(UploadStatusLayout progress, ChatMessage message, MediaInfo.FileListBean item) {
        progress.bindFile(item, message.isSelected());
    }

    /** A local copy that failed to go up: the dialog to send it again or delete it. */
    public void showRetryDeleteDialog(View v, ChatMessage message) {
        new FileMsgPresenter((android.app.Activity) v.getContext()).bind(message).show(v.getContext());
    }

    /** The picture at url, full screen. */
    public void openWatchImageActivity(View v, MsgAdapter adapter, ChatMessage message, String url) {
        ImageLoader.getInstance().preview(v, url);
    }
}
