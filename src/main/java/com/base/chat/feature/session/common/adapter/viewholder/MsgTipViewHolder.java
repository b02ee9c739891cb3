package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

/** A notice of the chat (sent by the system), in the middle of the list. */
public class MsgTipViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgTipViewHolder(MsgAdapter adapter) {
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
        textView.setText(getMessage().getBody());
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public android.view.View.OnLongClickListener onContentLongClick() {
        return null;
    }
}
