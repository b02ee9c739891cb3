package app.shared.core.feature.video.player;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays one video in a VideoView with the platform's playback controls: it starts once prepared,
 * holds its position over a pause and is released with the screen.
 */
public class PlayerPresenter {
    private final ActivityProvider provider;
    private VideoView playerView;
    private int position;

    public PlayerPresenter(ActivityProvider provider) {
        this.provider = provider;
    }

    /**
     * The view is kept even when the url is empty. That way pause, resume and destroy still act on
     * it.
     */
    public void init(VideoView view, String url) {
        playerView = view;
        if (url == null || url.isEmpty()) {
            return;
        }
        MediaController controller = new MediaController(provider.getHostActivity());
        controller.setAnchorView(view);
        view.setMediaController(controller);
        // Playback begins once the source is prepared, not when init returns.
        view.setOnPreparedListener(mp -> view.start());
        view.setVideoURI(Uri.parse(url));
    }

    public void pause() {
        if (playerView != null) {
            position = playerView.getCurrentPosition();
            playerView.pause();
        }
    }

    public void resume() {
        // A position of 0 means no pause has recorded a position, so resume does nothing.
        if (playerView != null && position > 0) {
            playerView.seekTo(position);
            playerView.start();
        }
    }

    public void destroy() {
        if (playerView != null) {
            playerView.stopPlayback();
            // Cleared so that later pause, resume or destroy calls do nothing.
            playerView = null;
        }
    }

    /** The plain player has no full-screen mode to leave: back closes the screen. */
    public boolean handleBackPress() {
        return false;
    }
}
