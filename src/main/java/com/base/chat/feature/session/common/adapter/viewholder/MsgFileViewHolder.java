package com.base.chat.feature.session.common.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;

import app.download.DownloadHelper;

/** A file: its name and size. */
public class MsgFileViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgFileViewHolder(MsgAdapter adapter) {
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
        InnerMsgFile file = (InnerMsgFile) getMessage().getPayload();
        textView.setText(textView.getContext().getString(R.string.msg_file, file == null ? "" : file.filename, file == null ? 0 : file.size / 1024));
    }

    /** A tap opens the file, downloaded first if it is not yet. */
    @Override
    public View.OnClickListener onContentClick() {
        InnerMsgFile file = (InnerMsgFile) getMessage().getPayload();
        return file == null ? null : v -> DownloadHelper.INSTANCE.openOrDownloadFile(v, (Activity) v.getContext(), file);
    }
}
