package app.common.core.listener;

import android.view.View;

/**
 * Click listener that ignores a second tap within half a second; subclasses override
 * onSingleClick, onViewClick or onClicked.
 */
public abstract class ClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Taps under 500 ms after the last accepted one are dropped: taps at 1000 and 1300 ms run
        // once, since only accepted taps move lastClickTime.
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        onClicked(v);
    }

    public void onClicked(View v) {
    }
}
