/*
 * Lets the user pick groups as recipients of a group send, in a list mixing section title rows and
 * checkable group rows. Selection lives in three parallel lists (ids as strings, names, group
 * objects) that onItemClick toggles together and rebuildSelection fills from every loaded group,
 * both capped at maxSelection. Checkbox state is recomputed from selectedIds on each bind, so the
 * lists are updated before any notify call. After each change the id list is handed to
 * onSelectionChanged, which is empty here and left for subclasses to fill.
 */
package com.base.chat.feature.home.groupsend.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chat.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.oblaria.httpclient.model.vo.GroupRoleEnum;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.group.create.item.ContactListItem;
import app.group.create.item.ItemType;
import app.group.create.item.SectionTitle;
import app.download.StringUtils;
import lib.base.android.util.ResourceHelper;
import lib.ui.kit.text.IdentityMarkHelper;
import app.base.util.ToastUtils2;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 发起群发 多类型ItemAdapter，支持分组和群组加载显示
 *
 */
public class CreateGroupSendAdapter extends BaseMultiItemQuickAdapter<ContactListItem, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Ids are stored as String.valueOf(groupid); both the checkbox state and the selection cap
     * read this list.
     */
    public LinkedList<String> selectedIds = new LinkedList<>();
    /**
     * Names are matched by value, not by group, on add and on remove.
     */
    public LinkedList<String> selectedNames = new LinkedList<>();
    public LinkedList<MailListResp.Group> selectedGroups = new LinkedList<>();
    /**
     * The cap is shared by single clicks and by rebuildSelection.
     */
    public int maxSelection = 200;

    public CreateGroupSendAdapter() {
        // Starts with no data; rows arrive later through setNewData.
        super(null);
        // Each ItemType value is mapped to its own row layout, which is what lets convert switch
        // on item.type.
        addItemType(ItemType.SECTION.value, R.layout.tmd_create_group_item_section);
        addItemType(ItemType.CONTACT.value, R.layout.sen_group_list_item);
        selectedIds.clear();
        selectedNames.clear();
        // The adapter handles its own row clicks, which is how onItemClick toggles the selection.
        setOnItemClickListener(this);
    }

    /**
     * Clear selection
     */
    public void clearSelection() {
        selectedIds.clear();
        selectedNames.clear();
        selectedGroups.clear();
        notifyDataSetChanged();
        // A full refresh is needed because any row may have been checked.
        onSelectionChanged(selectedIds);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, ContactListItem item) {
        switch (item.type) {
            case CONTACT:
                // The item's selectable flag is passed in the lastInSection slot, so a true value
                // hides that row's divider.
                convertContact(viewHolder, item.group, item.selectable);
                break;
            case SECTION:
                convertSection(viewHolder, item.section);
                break;
            default:
                break;
        }
    }

    public final void convertContact(BaseViewHolder viewHolder, MailListResp.Group group, boolean lastInSection) {
        final TmdImageView hiv_avatar = viewHolder.getView(R.id.hiv_avatar);
        final TextView tv_name = viewHolder.getView(R.id.tv_name);
        final TextView tv_memberNum = viewHolder.getView(R.id.tv_memberNum);
        final CheckBox checkBox = viewHolder.getView(R.id.checkBox);
        final View v_divider = viewHolder.getView(R.id.v_divider);

        hiv_avatar.loadImage(group.avatar);
        tv_name.setText(StringUtils.display(group.name));

        Drawable drawable = null;
        GroupRoleEnum groupRoleEnum = group.getRole();
        if (groupRoleEnum == GroupRoleEnum.OWNER) {
            drawable = ResourceHelper.getDrawable(R.drawable.tmd_ic_group_owner);
            tv_memberNum.setVisibility(View.VISIBLE);
        } else if (groupRoleEnum == GroupRoleEnum.MGR) {
            drawable = ResourceHelper.getDrawable(R.drawable.tmd_ic_group_mgr);
            tv_memberNum.setVisibility(View.VISIBLE);
        } else {
            tv_memberNum.setVisibility(View.GONE);
        }
        if (null != drawable) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tv_memberNum.setCompoundDrawables(drawable, null, null, null);

        if ((groupRoleEnum == GroupRoleEnum.OWNER || groupRoleEnum == GroupRoleEnum.MGR)
                && !TextUtils.isEmpty(group.identitymark)) {
            IdentityMarkHelper.apply(tv_memberNum, group.identitymark);
        }

        // The checkbox does not take touches, so taps reach the row click listener and onItemClick
        // does the toggling.
        checkBox.setClickable(false);
        checkBox.setChecked(selectedIds.contains(String.valueOf(group.groupid)));
        v_divider.setVisibility(lastInSection ? View.GONE : View.VISIBLE);
    }

    public final void convertSection(BaseViewHolder viewHolder, SectionTitle section) {
        viewHolder.setText(R.id.tv_title, StringUtils.display(section.title));
    }

    public void rebuildSelection() {
        if (null == getData()) {
            return;
        }
        // Equal counts are taken as everything already selected; getData's size counts section
        // rows as well.
        if (getData().size() == selectedIds.size()) {
            return;
        }
        // At or above the cap the selection is emptied first, so the loop refills from the top of
        // the list.
        if (selectedIds.size() >= maxSelection) {
            selectedIds.clear();
            selectedNames.clear();
            selectedGroups.clear();
        }
        MailListResp.Group group;
        String id;
        boolean hasId;
        for (ContactListItem item : getData()) {
            group = item.group;
            // Rows without a group are skipped.
            if (null == group) {
                continue;
            }
            id = String.valueOf(group.groupid);
            if (!selectedIds.contains(id)) {
                selectedIds.add(id);
            }
            if (!selectedNames.contains(group.name)) {
                selectedNames.add(group.name);
            }
            hasId = false;
            // Existing entries are found by groupid, not by object identity.
            Iterator<MailListResp.Group> iterator = selectedGroups.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().groupid == group.groupid) {
                    hasId = true;
                    break;
                }
            }
            if (!hasId) {
                selectedGroups.add(group);
            }
            // With maxSelection 200, adding the 200th id shows the toast and stops the loop,
            // leaving later groups unselected.
            if (selectedIds.size() >= maxSelection) {
                ToastUtils2.show("最多选择" + maxSelection + "个");
                break;
            }
        }
        notifyDataSetChanged();
        onSelectionChanged(selectedIds);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactListItem item = getData().get(position);
        if (item.type == ItemType.CONTACT) {
            MailListResp.Group group = item.group;
            String id = String.valueOf(group.groupid);
            // A successful remove means the row was selected and is now deselected; otherwise it
            // is an add, refused at the cap before any of the three lists changes.
            if (!selectedIds.remove(id)) {
                if (selectedIds.size() >= maxSelection) {
                    ToastUtils2.show("最多选择" + maxSelection + "个");
                    return;
                }
                selectedIds.add(id);
            }
            if (!selectedNames.remove(group.name)) {
                selectedNames.add(group.name);
            }
            boolean hasId = false;
            Iterator<MailListResp.Group> iterator = selectedGroups.iterator();
            while (iterator.hasNext()) {
                MailListResp.Group selected = iterator.next();
                if (selected.groupid == group.groupid) {
                    // Removing through the list inside the iterator loop is followed at once by
                    // break, so the iterator is never advanced again.
                    selectedGroups.remove(selected);
                    hasId = true;
                    break;
                }
            }
            if (!hasId) {
                selectedGroups.add(group);
            }
            // Only the clicked row is rebound, which refreshes its checkbox.
            notifyItemChanged(position);
            onSelectionChanged(selectedIds);
        }
    }

    /**
     * Called after each selection change with the live id list; empty here.
     */
    public void onSelectionChanged(LinkedList<String> newSelectedIds) {

    }

    /**
     * Called by ExCreateGroupSendAdapter.setGroups before items are rebuilt; empty here.
     */
    public void setKeyword(String keyword) {

    }
}
