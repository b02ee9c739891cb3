package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgCall;

/** The record of an audio or video call and its length. */
public class MsgCallViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgCallViewHolder(MsgAdapter adapter) {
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
        InnerMsgCall call = (InnerMsgCall) getMessage().getPayload();
        textView.setText(textView.getContext().getString(R.string.msg_call, call == null || call.duration == null ? "" : call.duration));
    }
}
