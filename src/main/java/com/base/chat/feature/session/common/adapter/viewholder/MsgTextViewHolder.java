package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import com.base.chat.feature.session.common.action.reply.ViewMsgTextReplyActivity;

import app.base.util.ContentDecoder;
import app.download.EmojiTextUtil;

/** A text message. */
public class MsgTextViewHolder extends MsgBaseViewHolder {

    private TextView textView;
    private TextView replyView;

    public MsgTextViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.msg_item_text;
    }

    @Override
    public void inflateContent() {
        textView = (TextView) findViewById(R.id.tv_message);
        replyView = (TextView) findViewById(R.id.msg_item_reply);
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        EmojiTextUtil.display(getMessage(), textView, getMessage().getBody(), 0, "chat_session", getAdapter().mGroupInfo);
        // The quoted message, in short (its sender and text); a tap shows its whole text.
        ReplyMessage reply = getMessage().getReplyMessage();
        replyView.setVisibility(reply == null ? android.view.View.GONE : android.view.View.VISIBLE);
        if (reply != null) {
            String quoted = ContentDecoder.decode(reply.getContent());
            replyView.setText(reply.getNick() + ": " + quoted);
            replyView.setOnClickListener(v -> ViewMsgTextReplyActivity.showReply(v.getContext(), v, quoted));
        }
    }
}
