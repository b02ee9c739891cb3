package core.base.audio;

/**
 * The voice message that plays: a row bound with its key takes the playing animation while that
 * message plays, and shows it stopped otherwise. (Playing voice messages is outside the build:
 * nothing plays yet, so every row shows stopped.)
 */
public class AudioPlayerManager {

    /** Shows a voice message's row playing or stopped. */
    public interface AudioPlayerCallback {
        void stopVoiceAnimation();

        void startVoiceAnimation();
    }

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    /** The key of the message that plays, or null. */
    private String playingKey;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /** Binds the row of the message with this key: it animates while that message plays. */
    public void play(AudioPlayerCallback callback, String key) {
        if (key != null && key.equals(playingKey)) {
            callback.startVoiceAnimation();
        } else {
            callback.stopVoiceAnimation();
        }
    }
}
