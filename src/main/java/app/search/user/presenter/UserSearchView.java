/*
 * View contract that gives the presenter the Activity it starts screens from.
 */
package app.search.user.presenter;

import android.app.Activity;

import app.base.mvp.BaseView;

public interface UserSearchView extends BaseView {

    Activity getActivity();

}
