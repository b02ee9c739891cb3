package core.base.audio;

import android.view.View;
import android.view.ViewGroup;

/**
 * A voice message's bar grows with its length.
 */
public class AudioViewHelper {

    /** 80dp, and 3dp a second more up to a minute. */
    public static void setDuration(View view, int seconds) {
        float density = view.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = (int) ((80 + 3 * Math.max(0, Math.min(60, seconds))) * density);
            view.setLayoutParams(params);
        }
    }
}
