/*
 * Wraps one row of the member list as either a group member or a MemberAction, with getItemType
 * telling the multi-type adapter which layout applies.
 */
package app.group.member.list;

import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.group.member.list.action.MemberAction;

public class GroupMemberItem implements MultiItemEntity {

    // 1 = member row, 2 = action row
    public int itemType;
    public GroupUserListResp.GroupMember member;
    public MemberAction action;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Each constructor sets the type and only its own field, leaving the other one null.
     */
    public GroupMemberItem(MemberAction action) {
        this.itemType = 2;
        this.action = action;
    }

    public GroupMemberItem(GroupUserListResp.GroupMember member) {
        this.itemType = 1;
        this.member = member;
    }
}
