/*
 * Shows a join request as one line with the applicant's message.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgApply;

/** A request to join a group, with its reason. */
public class MsgJoinGroupApplyViewHolder extends MsgLabelViewHolder {

    public MsgJoinGroupApplyViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgApply apply = (InnerMsgApply) getMessage().getPayload();
        // A missing payload or message leaves the reason empty.
        return context.getString(R.string.msg_join_apply, apply == null || apply.applymsg == null ? "" : apply.applymsg);
    }
}
