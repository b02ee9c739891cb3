/*
 * Animates the voice icon while audio plays and shows it static when playback stops; a null view
 * is ignored.
 */
package com.base.chat.feature.home.groupsend.adapter

import com.G0kCu.qUvcv.R
import com.oblaria.androidutils.widget.imageview.TmdImageView

import app.framework.media.AudioPlayerManager

class ImageVoiceCallback(private val imageView: TmdImageView?) :
    AudioPlayerManager.AudioPlayerCallback {

    override fun onStop() {
        imageView?.setDrawable(R.drawable.audio_voice, false)
    }

    override fun onStart() {
        imageView?.setDrawable(R.drawable.audio_voice, true)
    }
}
