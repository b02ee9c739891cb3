package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;

/** A voice message: its length. */
public class MsgAudioViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgAudioViewHolder(MsgAdapter adapter) {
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
        InnerMsgAudio audio = (InnerMsgAudio) getMessage().getPayload();
        textView.setText(textView.getContext().getString(R.string.msg_audio, audio == null ? 0 : audio.seconds));
    }
}
