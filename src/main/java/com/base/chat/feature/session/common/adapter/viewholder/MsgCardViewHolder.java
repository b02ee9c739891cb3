/*
 * Shows a shared card as one line whose string depends on the card type, filled with the card's
 * name. A tap routes through the adapter's CardPresenter, to the group page for type 2 and to the
 * user profile otherwise.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgCard;

/** A shared profile of a user (card type 1) or a group (2); a tap opens it. */
public class MsgCardViewHolder extends MsgLabelViewHolder {

    public MsgCardViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgCard card = (InnerMsgCard) getMessage().getPayload();
        // Any cardtype other than 2, and a missing payload, use the user text; the name is empty
        // when the payload is missing.
        return context.getString(card != null && card.cardtype == 2 ? R.string.msg_card_group : R.string.msg_card_user,
                card == null ? "" : card.bizname);
    }

    @Override
    public View.OnClickListener onContentClick() {
        InnerMsgCard card = (InnerMsgCard) getMessage().getPayload();
        // Without a payload the card has no tap action.
        if (card == null) return null;
        return v -> {
            if (card.cardtype == 2) {
                // The sharer's uid is passed as a string built from shareFromUid.
                getAdapter().getCardPresenter().openGroupCard(v.getContext(), card.bizid, String.valueOf(card.shareFromUid));
            } else {
                getAdapter().getCardPresenter().openUserCard(v.getContext(), card.bizid);
            }
        };
    }
}
