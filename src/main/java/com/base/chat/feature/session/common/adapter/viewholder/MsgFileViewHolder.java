package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;

/** A file: its name and size. */
public class MsgFileViewHolder extends MsgLabelViewHolder {

    public MsgFileViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgFile file = (InnerMsgFile) getMessage().getPayload();
        return context.getString(R.string.msg_file, file == null ? "" : file.filename, file == null ? 0 : file.size / 1024);
    }
}
