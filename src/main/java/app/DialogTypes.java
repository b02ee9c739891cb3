package app;

import com.chat.app.R;

/** The layouts of the app's dialogs. */
public class DialogTypes {
    public static final int confirmDialog = R.layout.tmd_dialog_confirm;
}
