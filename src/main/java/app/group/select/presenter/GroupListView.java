/*
 * Group list view contract; the presenter needs its Activity to build dialogs and to finish the
 * host.
 */
package app.group.select.presenter;

import android.app.Activity;

import app.base.mvp.BaseView;

public interface GroupListView extends BaseView {
    Activity getActivity();
}
