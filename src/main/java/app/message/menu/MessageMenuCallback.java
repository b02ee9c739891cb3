package app.message.menu;

import app.base.ui.BaseActivity2;

/** The screen a member's menu belongs to: reloads its list after a change. */
public interface MessageMenuCallback {
    BaseActivity2 getActivity();

    /**
     * Called only after a menu action the server accepted.
     */
    void onReload();
}
