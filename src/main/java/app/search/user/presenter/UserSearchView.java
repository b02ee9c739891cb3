package app.search.user.presenter;

import android.app.Activity;

import app.framework.base.mvp.BaseView;

public interface UserSearchView extends BaseView {

    Activity getActivity();

}
