package app.shared.core;

import app.utils.core.Layouts;

/**
 * Layout ids of the shared screens and widgets, by the names their callers use.
 */
public final class DialogTypes {
    public static final int SMS_CODE = Layouts.androidutils_dialog_smscode_et;
    public static final int VIDEO_PLAYER = Layouts.tmd_video_player_activity;

    private DialogTypes() {
    }
}
