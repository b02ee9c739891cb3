package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;

/** A file: its name and size. */
public class MsgFileViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgFileViewHolder(MsgAdapter adapter) {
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
        InnerMsgFile file = (InnerMsgFile) getMessage().getPayload();
        textView.setText(textView.getContext().getString(R.string.msg_file, file == null ? "" : file.filename, file == null ? 0 : file.size / 1024));
    }
}
