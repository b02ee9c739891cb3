/*
 * Shows a file as its name and its size in KB. A tap hands the file to DownloadHelper, which opens
 * it or downloads it first.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;

import app.download.DownloadHelper;

/** A file: its name and size. */
public class MsgFileViewHolder extends MsgLabelViewHolder {

    public MsgFileViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgFile file = (InnerMsgFile) getMessage().getPayload();
        // The size is divided by 1024 in integer math, so 1536 bytes shows as 1 and anything under
        // 1024 as 0.
        return context.getString(R.string.msg_file, file == null ? "" : file.filename, file == null ? 0 : file.size / 1024);
    }

    /** A tap opens the file, downloaded first if it is not yet. */
    @Override
    public View.OnClickListener onContentClick() {
        InnerMsgFile file = (InnerMsgFile) getMessage().getPayload();
        // Casts the view's context to Activity, so the list must sit directly in an activity's
        // context.
        return file == null ? null : v -> DownloadHelper.INSTANCE.openOrDownloadFile(v, (Activity) v.getContext(), file);
    }
}
