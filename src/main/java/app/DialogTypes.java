/*
 * Layout resource ids for the app's dialogs, the SMS-code input and the video player, kept as
 * named constants so callers pick a layout by name.
 */
package app;

import com.chat.app.R;

/** The layouts of the app's dialogs. */
public class DialogTypes {
    public static final int confirmDialog = R.layout.tmd_dialog_confirm;
    public static final int checkDialog = R.layout.tmd_dialog_check;
    public static final int inputDialog = R.layout.tmd_dialog_input;
    public static final int messageDialog = R.layout.tmd_dialog_message;
    public static final int SMS_CODE = R.layout.androidutils_dialog_smscode_et;
    public static final int VIDEO_PLAYER = R.layout.tmd_video_player_activity;
}
