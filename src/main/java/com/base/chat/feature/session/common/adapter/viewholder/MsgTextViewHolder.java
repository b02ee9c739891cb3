/*
 * Shows a text message by passing its body to EmojiTextUtil, which fills the view.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import app.download.EmojiTextUtil;

/** A text message. */
public class MsgTextViewHolder extends MsgBaseViewHolder {

    private TextView textView;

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
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        // Passes the adapter's group info, which stays null until setGroupInfo runs, as in a
        // one-to-one chat.
        EmojiTextUtil.display(getMessage(), textView, getMessage().getBody(), 0, "chat_session", getAdapter().mGroupInfo);
    }
}
