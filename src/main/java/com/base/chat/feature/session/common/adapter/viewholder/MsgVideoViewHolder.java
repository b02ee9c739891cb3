/*
 * Shows a video as its length in seconds; a tap opens the player on the video's server URL.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chat.app.R;

import com.oblaria.androidutils.feature.player.VideoPlayerActivity;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;

import app.http.config.ServerUrlManager;

/** A video: its length. */
public class MsgVideoViewHolder extends MsgLabelViewHolder {

    public MsgVideoViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgVideo video = (InnerMsgVideo) getMessage().getPayload();
        // A missing payload shows 0 seconds.
        return context.getString(R.string.msg_video, video == null ? 0 : video.seconds);
    }

    /** A tap plays the video. */
    @Override
    public View.OnClickListener onContentClick() {
        InnerMsgVideo video = (InnerMsgVideo) getMessage().getPayload();
        // The url is made absolute through getImageUrl, as for audio; without a payload there is
        // no tap action.
        return video == null ? null : v -> VideoPlayerActivity.start(v.getContext(), ServerUrlManager.getImageUrl(video.url));
    }
}
