package app.download;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** The soft keyboard of an input field. */
public class KeyboardUtils {

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, and then the hide is skipped; flag 0 sets no
        // condition on hiding.
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** The field is done with: its keyboard goes and it lets go of the focus. */
    public static void release(EditText editText) {
        hideKeyboard(editText);
        editText.clearFocus();
    }
}
