package app.shared.core;

import com.chat.app.R;

/** The layouts of the shared widgets. */
public class DialogTypes {
    public static final int SMS_CODE = R.layout.androidutils_dialog_smscode_et;
}
