/*
 * Shows a call record through the msg_call string, filled with the call's length.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgCall;

/** The record of an audio or video call and its length. */
public class MsgCallViewHolder extends MsgLabelViewHolder {

    public MsgCallViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgCall call = (InnerMsgCall) getMessage().getPayload();
        // A missing payload or duration fills the string with an empty text instead.
        return context.getString(R.string.msg_call, call == null || call.duration == null ? "" : call.duration);
    }
}
