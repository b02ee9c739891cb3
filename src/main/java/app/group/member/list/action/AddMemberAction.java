/*
 * Member list action with the add label and icon that opens the invite screen for the group.
 */
package app.group.member.list.action;

import com.chatapp.client.R;
import com.base.chat.feature.group.invitemember.InviteMemberActivity;

import app.base.ui.BaseActivity2;

public class AddMemberAction extends MemberAction {

    public AddMemberAction() {
        super("添加", R.drawable.sel_add_group);
    }

    @Override
    public void perform(BaseActivity2 activity, String groupId) {
        InviteMemberActivity.start(activity, groupId);
    }
}
