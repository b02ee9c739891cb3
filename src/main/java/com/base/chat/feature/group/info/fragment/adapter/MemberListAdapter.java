/*
 * Shows a preview of a group's members as a five-column grid that mixes member cells with action
 * buttons. The constructor registers both view types and attaches itself, with its own grid layout
 * manager, to the given RecyclerView, so callers only build it and then call setMembers.
 * setMembers trims the member list, appends add and remove action items as the flags allow, and
 * replaces the data. convert then binds each item by its type.
 */
package com.base.chat.feature.group.info.fragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.StringUtils;
import app.group.member.list.GroupMemberItem;
import app.group.member.list.action.AddMemberAction;
import app.group.member.list.action.RemoveMemberAction;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends BaseMultiItemQuickAdapter<GroupMemberItem, BaseViewHolder> {

    public MemberListAdapter(List<GroupMemberItem> data, RecyclerView rv) {
        super(data);
        // Type 1 draws a member's avatar and nick and type 2 an action's icon and label; the type
        // each GroupMemberItem reports selects the layout.
        addItemType(1, R.layout.tmd_member_list_item);
        addItemType(2, R.layout.tmd_member_list_item_btn);
        GridLayoutManager layoutManager = new GridLayoutManager(rv.getContext(), 5, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(this);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupMemberItem item) {
        // The view type picks which fields of the item are read: member for type 1, action for
        // type 2.
        switch (helper.getItemViewType()) {
            case 1:
                TmdImageView imageView = helper.getView(R.id.hiv_avatar);
                TextView nickView = helper.getView(R.id.tv_name);
                imageView.loadImage(item.member.avatar);
                nickView.setText(StringUtils.orEmpty(item.member.nick));
                break;
            case 2:
                ImageView iconView = helper.getView(R.id.iv_icon);
                TextView tvBtn = helper.getView(R.id.tv_btn);
                iconView.setImageResource(item.action.iconRes);
                tvBtn.setText(item.action.label);
                break;
        }
    }

    public void setMembers(boolean isAdmitin,
                           GroupUserListResp members,
                           boolean isMemberInvite) {

        List<GroupMemberItem> memberItems = new ArrayList<>();

        // 显示操作按钮时减少显示的成员数量，为按钮留出位置
        int maxDisplayCount = (isAdmitin || isMemberInvite) ? 14 : 15;
        // Admins get 13 members plus add and remove, invite-only members get 14 plus add, and
        // everyone else gets 15 members, so a full list fills exactly three rows; with 3 members,
        // an admin sees 3 members and 2 buttons.
        for (GroupUserListResp.GroupMember member : members.list.subList(0, Math.min(isAdmitin ? maxDisplayCount - 1 : maxDisplayCount, members.list.size()))) {
            memberItems.add(new GroupMemberItem(member));
        }
        if (isAdmitin || isMemberInvite) {
            memberItems.add(new GroupMemberItem(new AddMemberAction()));
        }
        if (isAdmitin) {
            memberItems.add(new GroupMemberItem(new RemoveMemberAction()));
        }
        // setNewData replaces the whole list and refreshes the grid, so each call rebuilds the
        // preview from scratch.
        setNewData(memberItems);
    }
}
