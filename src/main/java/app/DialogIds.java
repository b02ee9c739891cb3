/*
 * Constant view ids that dialog code uses to find the title, message, buttons, checkbox and input
 * inside any of the dialog layouts.
 */
package app;

import com.chat.app.R;

/** The views of the app's dialog layouts (DialogTypes). */
public class DialogIds {
    public static final int title = R.id.dialog_title;
    public static final int message = R.id.dialog_message;
    public static final int cancel = R.id.dialog_cancel;
    public static final int confirm = R.id.dialog_confirm;
    public static final int action = R.id.dialog_action;
    public static final int checkbox = R.id.dialog_checkbox;
    public static final int input = R.id.dialog_input;
    /**
     * Same id as message, so both names reach one view.
     */
    public static final int content = R.id.dialog_message;
    public static final int button = R.id.dialog_confirm;
}
