package app.view;

import android.widget.TextView;

/**
 * Reads what the user typed into a field.
 */
public class SocketSettings {
    /** The field's text without surrounding blanks; empty for a missing view. */
    public static String textOf(TextView view) {
        // A missing view or missing text gives empty, never null.
        if (view == null || view.getText() == null) {
            return "";
        }
        // Leading and trailing whitespace is dropped, e.g. "  12 " gives "12".
        return view.getText().toString().trim();
    }
}
