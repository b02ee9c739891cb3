package app.framework.media;

import android.media.MediaPlayer;

/**
 * Plays one voice message at a time (android's MediaPlayer); a row shown again while its message
 * plays takes over the playing state through play(callback, key).
 */
public class AudioPlayerManager {

    /** A row's playing state; callers take either pair of names. */
    public interface AudioPlayerCallback {
        /**
         * The defaults chain onStop and onStart to the animation methods, so an implementer may
         * override either pair.
         */
        default void onStop() {
            stopVoiceAnimation();
        }

        default void onStart() {
            startVoiceAnimation();
        }

        default void stopVoiceAnimation() {
        }

        default void startVoiceAnimation() {
        }
    }

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    private MediaPlayer player;
    private String playingKey;
    private AudioPlayerCallback callback;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Ties the callback to the message key: started if that message plays now, else stopped. */
    public void play(AudioPlayerCallback callback, String key) {
        // The row shown again becomes the callback that stop() notifies. A row for any other
        // message is only shown as stopped.
        if (key != null && key.equals(playingKey)) {
            this.callback = callback;
            callback.onStart();
        } else {
            callback.onStop();
        }
    }

    /** As play(callback, key), for a message known by its key or its local one. */
    public void addListener(AudioPlayerCallback callback, String key, String localKey) {
        play(callback, localKey != null && localKey.equals(playingKey) ? localKey : key);
    }

    /** Plays the url under the key; the same key again stops it. */
    public void play(AudioPlayerCallback callback, String url, String key) {
        // Read before stop() clears playingKey, so tapping the playing message again turns it off.
        boolean same = key != null && key.equals(playingKey);
        // The previous callback hears onStop here, so the old row stops animating before the new
        // one starts.
        stop();
        if (same) return;
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnCompletionListener(mp -> stop());
            player.prepareAsync();
            // Sound starts once asynchronous preparation ends, while the row shows playing
            // straight away.
            player.setOnPreparedListener(MediaPlayer::start);
            playingKey = key;
            this.callback = callback;
            callback.onStart();
        } catch (Exception e) {
            // A failure during setup releases the half-built player and clears the key.
            stop();
        }
    }

    public void stop() {
        if (player != null) player.release();
        player = null;
        playingKey = null;
        if (callback != null) callback.onStop();
        callback = null;
    }
}
