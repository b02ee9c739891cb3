/*
 * View contract the apply-list presenter drives: the list or an empty state, unread counts,
 * loading state, and the result of handling one entry at a list position.
 */
package app.applylist.mvp;

import android.app.Activity;

import com.oblaria.httpclient.model.response.ApplyListResp;
import com.oblaria.httpclient.model.response.DealApplyResp;

import app.base.mvp.BaseView;

public interface ApplyListView extends BaseView {

    Activity getViewActivity();

    void showApplyList(ApplyListResp resp);

    void hideLoading();

    void onDealResult(DealApplyResp resp, int position);

    void showEmptyView();

    void showUnreadCount(int count);
}
