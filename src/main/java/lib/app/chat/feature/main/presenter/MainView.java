package lib.app.chat.feature.main.presenter;

import android.app.Activity;

/**
 * What the main presenter asks of the main screen.
 */
public interface MainView {
    Activity getActivity();

    void setupTabs();

    void setDiscoveryTip(String text);

    /**
     * Shows number as the badge on the tab at rIndex.
     */
    void updateTabBadge(int rIndex, int number);
}
