package com.base.chat.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import com.oblaria.androidutils.feature.player.VideoPlayerActivity;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;

import app.http.config.ServerUrlManager;

/** A video: its length. */
public class MsgVideoViewHolder extends MsgBaseViewHolder {

    private TextView textView;

    public MsgVideoViewHolder(MsgAdapter adapter) {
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
        InnerMsgVideo video = (InnerMsgVideo) getMessage().getPayload();
        textView.setText(textView.getContext().getString(R.string.msg_video, video == null ? 0 : video.seconds));
    }

    /** A tap plays the video. */
    @Override
    public View.OnClickListener onContentClick() {
        InnerMsgVideo video = (InnerMsgVideo) getMessage().getPayload();
        return video == null ? null : v -> VideoPlayerActivity.start(v.getContext(), ServerUrlManager.getImageUrl(video.url));
    }
}
