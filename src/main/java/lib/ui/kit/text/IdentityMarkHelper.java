package lib.ui.kit.text;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a member's identity mark, the title a group gives its owner or a manager, in a text view.
 */
public class IdentityMarkHelper {

    /** Shows the mark; an empty one leaves the view as it is. */
    public static void apply(TextView textView, String identityMark) {
        // An empty mark neither hides the view nor clears its text; callers that reuse views must
        // hide it themselves.
        if (textView == null || TextUtils.isEmpty(identityMark)) {
            return;
        }
        textView.setText(identityMark);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * showMark and setIdentityMark do exactly what apply does.
     */
    public static void showMark(TextView textView, String identityMark) {
        apply(textView, identityMark);
    }

    public static void setIdentityMark(TextView textView, String identityMark) {
        apply(textView, identityMark);
    }
}
