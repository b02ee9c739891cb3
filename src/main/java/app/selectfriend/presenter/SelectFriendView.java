/*
 * View contract that exposes the host activity for dialogs and card sending.
 */
package app.selectfriend.presenter;

import android.app.Activity;

import app.base.mvp.BaseView;

public interface SelectFriendView extends BaseView {

    Activity getActivity();

}
