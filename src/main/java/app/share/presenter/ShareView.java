/*
 * Screen callbacks that SharePresenter drives: state switches, search text display, reading the
 * share text, and showing the chosen share result.
 */
package app.share.presenter;

import android.app.Activity;

import app.share.model.ShareResult;
import app.base.mvp.BaseView;

public interface ShareView extends BaseView {
    Activity getActivity();

    void showLoading();
    void hideLoading();
    void showList();
    void showEmpty();
    void showSearchText(String text);

    String getShareText();
    void showShareResult(ShareResult result);
}
