/*
 * Contract the @-member presenter drives: the view supplies the group id for requests and receives
 * loading toggles, a reset, and the filtered member list with its keyword.
 */
package app.group.at.presenter;

import com.oblaria.httpclient.model.response.AtGroupUserListResp;

import app.base.mvp.BaseView;

public interface AtView extends BaseView {
    void showLoading();

    void hideLoading();

    String getGroupId();

    void resetState();

    void showUserList(AtGroupUserListResp data, String keyword);
}
