/*
 * Member list action with the delete label and icon that opens the member-removal screen for the
 * group.
 */
package app.group.member.list.action;

import com.chatapp.client.R;
import com.base.chat.feature.group.removemember.RemoveMemberActivity;

import app.base.ui.BaseActivity2;

public class RemoveMemberAction extends MemberAction {

    public RemoveMemberAction() {
        super("删除", R.drawable.sel_delete_group);
    }

    @Override
    public void perform(BaseActivity2 activity, String groupId) {
        RemoveMemberActivity.start(activity, groupId);
    }
}
