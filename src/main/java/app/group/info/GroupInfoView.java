/*
 * Screen callbacks the group info presenter relies on: it reads the group id here and pushes the
 * loading state, group details and forbidden users back.
 */
package app.group.info;

import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.base.mvp.BaseView;

public interface GroupInfoView extends BaseView {

    void showGroupInfo(GroupInfoResp resp);

    void showLoading();

    String getGroupId();

    void showForbiddenUsers(ForbiddenUserListResp resp);
}
