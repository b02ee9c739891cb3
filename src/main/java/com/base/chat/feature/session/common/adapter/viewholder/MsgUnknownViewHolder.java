/*
 * Shows a fixed placeholder line for any message kind without its own holder.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

/** A kind of message this version cannot show. */
public class MsgUnknownViewHolder extends MsgLabelViewHolder {

    public MsgUnknownViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        // The same text for every message, whatever its payload.
        return context.getString(R.string.msg_unknown);
    }
}
