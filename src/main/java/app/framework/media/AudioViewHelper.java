package app.framework.media;

import android.view.View;
import android.view.ViewGroup;

/** Sizes a voice message's bubble by its length. */
public class AudioViewHelper {

    /** 60dp plus 3dp a second, up to 200dp. */
    public static void setWidthByDuration(View view, int seconds) {
        if (view == null) return;
        float dp = view.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        // Negative seconds count as 0. For example, 10 s gives 90dp, and 47 s or more reaches the
        // 200dp cap.
        lp.width = (int) (Math.min(200, 60 + 3 * Math.max(0, seconds)) * dp);
        view.setLayoutParams(lp);
    }
}
