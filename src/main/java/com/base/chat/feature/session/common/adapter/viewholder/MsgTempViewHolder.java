/*
 * Shows a template message as its title and summary on two lines.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgTemplate;

/** A template message: its title and summary. */
public class MsgTempViewHolder extends MsgLabelViewHolder {

    public MsgTempViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgTemplate t = (InnerMsgTemplate) getMessage().getPayload();
        // Without a payload, the raw body is shown; a missing summary leaves the title followed by
        // an empty second line.
        return t == null ? getMessage().getBody() : t.title + "\n" + (t.resume == null ? "" : t.resume);
    }
}
