package app.shared.core.feature.video.player;

import android.app.Activity;

/** The screen a player runs in. */
public interface ActivityProvider {
    /**
     * PlayerPresenter builds its MediaController on this activity, so it must not return null.
     */
    Activity getHostActivity();
}
