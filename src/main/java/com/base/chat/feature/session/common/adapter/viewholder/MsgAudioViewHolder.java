/*
 * Shows a voice message as its length in seconds and serves as the player's callback. Each bind
 * passes the holder and the message's local id to AudioPlayerManager. A tap asks it to play the
 * server URL of the audio under that same id. onStart and onStop switch the label between the
 * playing text and the plain length.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;

import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;

import app.framework.media.AudioPlayerManager;
import app.http.config.ServerUrlManager;

/** A voice message: its length; a tap plays it, a tap while it plays stops it. */
public class MsgAudioViewHolder extends MsgLabelViewHolder implements AudioPlayerManager.AudioPlayerCallback {

    public MsgAudioViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public CharSequence label(Context context) {
        InnerMsgAudio audio = (InnerMsgAudio) getMessage().getPayload();
        // A missing payload shows 0 seconds.
        return context.getString(R.string.msg_audio, audio == null ? 0 : audio.seconds);
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        super.bindContent(holder);
        // Runs after super.bindContent, so the plain label is set first; the call passes no URL,
        // only the local id.
        AudioPlayerManager.getInstance().play(this, getMessage().getLocalId());
    }

    @Override
    public View.OnClickListener onContentClick() {
        InnerMsgAudio audio = (InnerMsgAudio) getMessage().getPayload();
        // Without a payload no tap listener is returned; the relative url is made absolute through
        // ServerUrlManager.
        return audio == null ? null : v -> AudioPlayerManager.getInstance().play(this, ServerUrlManager.getImageUrl(audio.url), getMessage().getLocalId());
    }

    @Override
    public void onStart() {
        TextView text = (TextView) findViewById(R.id.tv_message);
        // The playing text wraps the normal length label.
        text.setText(text.getContext().getString(R.string.msg_audio_playing, label(text.getContext())));
    }

    @Override
    public void onStop() {
        TextView text = (TextView) findViewById(R.id.tv_message);
        text.setText(label(text.getContext()));
    }
}
