package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

/** A kind of message this version cannot show. */
public class MsgUnknownViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgUnknownViewHolder(MsgAdapter adapter) {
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
        textView.setText(R.string.msg_unknown);
    }
}
