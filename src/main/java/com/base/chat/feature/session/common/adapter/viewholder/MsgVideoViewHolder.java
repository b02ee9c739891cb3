package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;

/** A video: its length. */
public class MsgVideoViewHolder extends MsgLabelViewHolder {

    public MsgVideoViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgVideo video = (InnerMsgVideo) getMessage().getPayload();
        return context.getString(R.string.msg_video, video == null ? 0 : video.seconds);
    }
}
