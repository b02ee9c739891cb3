package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;

/** A voice message: its length. */
public class MsgAudioViewHolder extends MsgLabelViewHolder {

    public MsgAudioViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgAudio audio = (InnerMsgAudio) getMessage().getPayload();
        return context.getString(R.string.msg_audio, audio == null ? 0 : audio.seconds);
    }
}
