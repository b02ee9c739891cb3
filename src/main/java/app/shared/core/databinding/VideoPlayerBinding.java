/*
 * Abstract data-binding class for the video player layout. It exposes the download button, the
 * video view and the progress text as non-null final fields, which the constructor takes after the
 * standard binding arguments.
 */
package app.shared.core.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of tmd_video_player_activity: the player view, the download progress text and the download button.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final View downloadButton;
    @NonNull
    public final VideoView playerView;
    @NonNull
    public final TextView progressText;

    /**
     * The three views follow the standard arguments in alphabetical order.
     */
    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View downloadButton
            , VideoView playerView
            , TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.playerView = playerView;
        this.progressText = progressText;
    }
}
