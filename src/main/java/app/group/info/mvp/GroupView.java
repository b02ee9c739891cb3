/*
 * Lists what a group screen must offer its presenter: showing group info and the current user's
 * role, supplying the group id, name, user id, activity and member count, and updating the member
 * list through its adapter, addMember and refreshMemberList.
 */
package app.group.info.mvp;

import com.base.chat.feature.group.info.fragment.adapter.MemberListAdapter;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.oblaria.httpclient.model.vo.GroupRoleEnum;

import app.base.mvp.BaseView;
import app.base.ui.BaseActivity2;

public interface GroupView extends BaseView {
    void showGroupInfo(GroupInfoResp groupInfoResp);
    BaseActivity2 getBaseActivity();
    String getGroupId();
    String getGroupName();
    String getCurrentUserId();
    void updateRole(GroupRoleEnum role);
    MemberListAdapter getMemberListAdapter();
    int getMemberCount();

    void addMember(GroupUserListResp.GroupMember member);

    void refreshMemberList();
}
