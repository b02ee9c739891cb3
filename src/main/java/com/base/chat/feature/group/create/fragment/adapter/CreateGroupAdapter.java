/*
 * Renders the contact list for group creation, mixing section headers with contact rows that each
 * have a checkbox. The selection is kept in three parallel lists: uid strings, nicknames and
 * friend objects. A row click toggles one contact, syncSelection adds contact rows up to
 * maxSelect, and clearSelection empties all three lists. After each change the adapter redraws and
 * calls onSelectionChanged, an empty hook that subclasses override to react to the new id list.
 */
package com.base.chat.feature.group.create.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chatapp.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.StringUtils;
import app.download.TextHighlighter;
import app.group.create.item.ContactListItem;
import app.group.create.item.ItemType;
import app.group.create.item.SectionTitle;
import app.base.util.ToastUtils2;

import java.util.LinkedList;
import java.util.Locale;

/**
 * 选择群联系人列表适配器
 * <br>
 * 提供了选择群联系人数据处理
 */
public class CreateGroupAdapter extends BaseMultiItemQuickAdapter<ContactListItem, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Selected uids as strings; this list alone drives the checkbox state and the maxSelect limit.
     */
    public LinkedList<String> selectedIds = new LinkedList<>();
    /**
     * Nicknames are toggled and deduplicated by value, so two contacts sharing a nick leave one
     * name entry.
     */
    public LinkedList<String> selectedNames = new LinkedList<>();

    /**
     * 关键字
     */
    public String keyword;

    /**
     * Selected friends, matched by uid rather than by object identity when added or removed.
     */
    public LinkedList<MailListResp.Friend> selectedFriends = new LinkedList<>();

    /**
     * Upper limit on selected ids, checked both on a row click and in syncSelection.
     */
    public int maxSelect = 200;

    public CreateGroupAdapter() {
        super(null);
        addItemType(ItemType.SECTION.value, R.layout.tmd_create_group_item_section);
        addItemType(ItemType.CONTACT.value, R.layout.tmd_create_group_item);
        selectedIds.clear();
        selectedNames.clear();
        setOnItemClickListener(this);
    }

    public void clearSelection() {
        selectedIds.clear();
        selectedNames.clear();
        selectedFriends.clear();
        // Redraws the whole list, because any row's checkbox may have changed.
        notifyDataSetChanged();
        onSelectionChanged(selectedIds);
    }

    @Override
    public void convert(BaseViewHolder helper, ContactListItem item) {
        switch (item.type) {
            case CONTACT:
                bindContactItem(helper, item.friend, item.selectable);
                break;
            case SECTION:
                bindSectionItem(helper, item.section);
                break;
            default:
                break;
        }
    }

    public final void bindContactItem(BaseViewHolder helper, MailListResp.Friend friend, boolean selectable) {
        TmdImageView ivAvatar = helper.getView(R.id.hiv_avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
        CheckBox cbSelector = helper.getView(R.id.checkBox);
        View divider = helper.getView(R.id.v_divider);
        ivAvatar.loadImage(friend.avatar);
        // The remark name, when present, is shown as the title; otherwise the formatted nickname
        // is shown.
        CharSequence name = !TextUtils.isEmpty(friend.remarkname) ? friend.remarkname : StringUtils.format(friend.nick);
        CharSequence nameColor = TextHighlighter.highlight(Color.parseColor("#FF4C94E8"),  name, keyword);
        tvName.setText(nameColor);
        tvName.setTag(String.format(Locale.getDefault(), "%s", "zjr4b3mwahr"));
        // The title is hidden when its text is empty, so the row does not keep a blank line.
        tvName.setVisibility(TextUtils.isEmpty(tvName.getText()) ? View.GONE : View.VISIBLE);
        CharSequence subtitle = "";
        // The nickname is repeated as a subtitle only when a remark name took the title slot. For
        // example, remark "Bob" with nick "bobby" gives the title "Bob" and the subtitle "昵称:
        // bobby".
        if (!TextUtils.isEmpty(friend.remarkname)) {
            subtitle = "昵称: " + friend.nick;
        }
        CharSequence subtitleColor = TextHighlighter.highlight(Color.parseColor("#FF4C94E8"), subtitle, keyword);
        tvSubtitle.setText(subtitleColor);
        tvSubtitle.setVisibility(TextUtils.isEmpty(tvSubtitle.getText()) ? View.GONE : View.VISIBLE);
        // The checkbox takes no touches: the row click handler toggles the selection, and the
        // checked state is read back from selectedIds on each bind.
        cbSelector.setClickable(false);
        cbSelector.setChecked(selectedIds.contains(String.valueOf(friend.uid)));
        // The divider is visible only when the item is not selectable.
        divider.setVisibility(selectable ? View.GONE : View.VISIBLE);
    }

    public final void bindSectionItem(BaseViewHolder helper, SectionTitle sectionTitle) {
        helper.setText(R.id.tv_title, StringUtils.format(sectionTitle.title));
    }

    public LinkedList<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Selects every contact row. Returns early if every contact row shown is already selected.
     * When the limit is already reached, the selection is reset before
     * refilling.
     */
    public void syncSelection() {
        if (getData() != null) {
            if (allContactsSelected()) {
                return;
            }
            // Once the limit is reached, all three lists are emptied so the pass below restarts
            // from the top of the list instead of stopping at once. With maxSelect 200, 200 ids
            // already chosen and some rows still unchecked, the selection is cleared and the first
            // 200 rows in list order are picked.
            if (selectedIds.size() >= maxSelect) {
                selectedIds.clear();
                selectedNames.clear();
                selectedFriends.clear();
            }
            String id = null;
            String name = null;
            for (ContactListItem item : getData()) {
                // Section header items carry no friend, so only contact rows are selected.
                if (item.friend != null) {
                    id = String.valueOf(item.friend.uid);
                    name = item.friend.nick;
                    if (!selectedIds.contains(id))
                        selectedIds.add(id);
                    if (!selectedNames.contains(name))
                        selectedNames.add(name);
                    boolean flag = false;
                    for (MailListResp.Friend friend : selectedFriends) {
                        if (friend.uid == item.friend.uid) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        selectedFriends.add(item.friend);
                    }
                    // The limit is checked after adding, so the loop stops exactly when the count
                    // reaches maxSelect. With 250 contacts and none selected, the first 200 are
                    // taken and the toast appears.
                    if (selectedIds.size() >= maxSelect) {
                        ToastUtils2.show("最多选择" + maxSelect + "个");
                        break;
                    }
                }
            }
            notifyDataSetChanged();
            onSelectionChanged(selectedIds);
        }
    }

    /**
     * Returns true for an empty list or one holding only headers, which makes syncSelection return
     * without notifying.
     */
    private boolean allContactsSelected() {
        for (ContactListItem item : getData()) {
            if (item.friend != null && !selectedIds.contains(String.valueOf(item.friend.uid))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置搜索关键字
     *
     * @param keyword 关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactListItem item = getData().get(position);
        if (item.type == ItemType.CONTACT) {
            MailListResp.Friend friend = item.friend;
            String id = String.valueOf(friend.uid);
            String name = friend.nick;
            // remove returns true when the id was already selected, so that path deselects.
            // Otherwise the limit is checked before adding, and a full selection leaves all three
            // lists unchanged.
            if (!selectedIds.remove(id)) {
                if (selectedIds.size() >= maxSelect) {
                    ToastUtils2.show("最多选择" + maxSelect + "个");
                    return;
                }
                selectedIds.add(id);
            }
            // Names and friends are toggled separately, each following the id toggle above.
            if (!selectedNames.remove(name))
                selectedNames.add(name);
            boolean flag = false;
            for (MailListResp.Friend friend1 : selectedFriends) {
                if (friend1.uid == friend.uid) {
                    // The removal inside the for-each is followed at once by break, so the
                    // iterator is never advanced after the list changes.
                    selectedFriends.remove(friend1);
                    flag = true;
                    break;
                }
            }
            if (!flag)
                selectedFriends.add(friend);
            // Only the clicked row is redrawn, since no other checkbox changed.
            notifyItemChanged(position);
            onSelectionChanged(selectedIds);
        }
    }

    /**
     * 选中项发生变化时触发的回调
     */
    public void onSelectionChanged(LinkedList<String> selectedIds) {
    }
}
