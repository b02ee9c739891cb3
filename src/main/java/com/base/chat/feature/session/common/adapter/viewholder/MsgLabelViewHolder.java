/*
 * Base for message kinds shown as one formatted line in the plain text layout. The text view is
 * found once at inflate time, and each bind sets it to label(), which each subclass builds from
 * the message's payload.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

/** A message shown as one line of text that says what it is. */
public abstract class MsgLabelViewHolder extends MsgBaseViewHolder {

    /**
     * Set in inflateContent; bindContent relies on that having run first.
     */
    private TextView textView;

    public MsgLabelViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    /** The text for getMessage(). */
    public abstract CharSequence label(android.content.Context context);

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
        textView.setText(label(textView.getContext()));
    }
}
