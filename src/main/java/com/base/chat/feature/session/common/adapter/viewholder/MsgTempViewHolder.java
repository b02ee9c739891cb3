package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgTemplate;

/** A template message: its title and summary. */
public class MsgTempViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgTempViewHolder(MsgAdapter adapter) {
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
        InnerMsgTemplate t = (InnerMsgTemplate) getMessage().getPayload();
        textView.setText(t == null ? getMessage().getBody() : t.title + "\n" + (t.resume == null ? "" : t.resume));
    }
}
