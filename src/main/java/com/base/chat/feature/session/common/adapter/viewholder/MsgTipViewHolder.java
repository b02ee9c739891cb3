package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;

import com.base.chat.feature.session.common.adapter.MsgAdapter;

/** A notice of the chat (sent by the system), in the middle of the list. */
public class MsgTipViewHolder extends MsgLabelViewHolder {

    public MsgTipViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        return getMessage().getBody();
    }

    @Override
    public boolean isMiddleItem() {
        // No avatar, name or bubble, and the row is centred.
        return true;
    }

    @Override
    public android.view.View.OnLongClickListener onContentLongClick() {
        // No long-press menu; convert then makes the content not long-clickable.
        return null;
    }
}
