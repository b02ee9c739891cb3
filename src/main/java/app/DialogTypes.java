package app;

import com.chat.app.R;

/** The layouts of the app's dialogs. */
public class DialogTypes {
    public static final int confirmDialog = R.layout.tmd_dialog_confirm;
    public static final int checkDialog = R.layout.tmd_dialog_check;
    public static final int inputDialog = R.layout.tmd_dialog_input;
    public static final int messageDialog = R.layout.tmd_dialog_message;
}
