package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgCard;

/** A shared profile of a user (card type 1) or a group (2). */
public class MsgCardViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgCardViewHolder(MsgAdapter adapter) {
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
        InnerMsgCard card = (InnerMsgCard) getMessage().getPayload();
        textView.setText(textView.getContext().getString(card != null && card.cardtype == 2 ? R.string.msg_card_group : R.string.msg_card_user,
                card == null ? "" : card.bizname));
    }
}
