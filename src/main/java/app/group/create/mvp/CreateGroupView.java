/*
 * Contract the controller relies on: the host activity for dialogs and navigation, and close to
 * end the screen.
 */
package app.group.create.mvp;

import android.app.Activity;

import app.base.mvp.BaseView;

public interface CreateGroupView extends BaseView {

    Activity getActivity();

    void close();
}
