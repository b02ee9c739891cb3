/*
 * Copies five layout resource ids from the app's R class into constants of the same names. Each
 * constant holds only the id, not the layout.
 */
package app.utils.core;

import com.chat.app.R;

/**
 * Layout ids of the utility screens and widgets.
 */
public final class Layouts {
    public static final int androidutils_dialog_smscode_et = R.layout.androidutils_dialog_smscode_et;
    public static final int androidutils_list_cell = R.layout.androidutils_list_cell;
    public static final int titlebar_main = R.layout.titlebar_main;
    public static final int tmd_activity_browser = R.layout.tmd_activity_browser;
    public static final int tmd_video_player_activity = R.layout.tmd_video_player_activity;

    private Layouts() {
    }
}
