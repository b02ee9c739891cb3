/*
 * View contract for the share presenter: supplies host activity and message text, and shows
 * loading, list, empty, search and selection states.
 */
package app.share.base;

import android.app.Activity;

import app.share.model2.ShareSelection;
import app.base.mvp.BaseView;

public interface ShareView extends BaseView {

    Activity getActivity();

    String getShareMessage();

    void showLoading();
    void hideLoading();

    void showList();

    void showEmpty();

    void onShareSelected(ShareSelection shareSelection);

    void setSearchText(String keyword);
}
