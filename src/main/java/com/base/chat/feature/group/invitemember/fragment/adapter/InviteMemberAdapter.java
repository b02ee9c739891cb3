/*
 * Lists friends who can be invited to a group, each row with a checkbox, and keeps the chosen
 * friends as string uids in selectedIds. Tapping a row toggles it, selectAll fills the selection
 * up to maxSelectCount, and clearSelection empties it. Each of these refreshes the rows and hands
 * the same selectedIds list to the registered listener. setFriendData stores the search keyword
 * that convert highlights in names.
 */
package com.base.chat.feature.group.invitemember.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.base.util.ToastUtils2;
import app.download.StringUtils;
import app.download.TextHighlighter;

import java.util.LinkedList;
import java.util.Locale;

public class InviteMemberAdapter extends BaseQuickAdapter<ApplyGroupFdListResp.Friend, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(LinkedList<String> selectedIds);
    }

    public OnSelectionChangedListener selectionListener;
    /**
     * Ids are always stored as String.valueOf(uid), and the listener receives this live list
     * itself, so later changes show up in any reference it keeps.
     */
    public LinkedList<String> selectedIds = new LinkedList<>();

    public InviteMemberAdapter() {
        super(R.layout.tmd_invite_member_item);
        selectedIds.clear();
        setOnItemClickListener(this);
    }

    /** 清空选中列表并刷新 */
    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
        if (selectionListener != null) selectionListener.onSelectionChanged(selectedIds);
    }

    public String keyword;

    @Override
    public void convert(BaseViewHolder helper, ApplyGroupFdListResp.Friend item) {
        TmdImageView imageView = helper.getView(R.id.hiv_avatar);
        TextView nickView      = helper.getView(R.id.tv_name);
        TextView remarkNickView = helper.getView(R.id.tv_subtitle);
        CheckBox checkBox = helper.getView(R.id.checkBox);
        imageView.loadImage(item.avatar);

        //好友名称，优先显示备注名，如果没有就显示昵称

        nickView.setText(TextHighlighter.highlight(Color.parseColor("#FF4C94E8"), !TextUtils.isEmpty(item.remarkname) ? item.remarkname : StringUtils.orEmpty(item.nick), keyword));
        nickView.setTag(String.format(Locale.getDefault(), "%s", "zjr4b3mwahr"));
        // The name row is hidden only when both the remark name and the nick are empty.
        nickView.setVisibility(TextUtils.isEmpty(nickView.getText()) ? View.GONE:View.VISIBLE);

        // The subtitle appears only when a remark name is shown as the title, so the nick stays
        // visible and searchable under it.
        remarkNickView.setText(TextHighlighter.highlight(Color.parseColor("#FF4C94E8"), TextUtils.isEmpty(item.remarkname) ? "" : "昵称: " + item.nick, keyword));
        remarkNickView.setVisibility(!TextUtils.isEmpty(remarkNickView.getText()) ? View.VISIBLE:View.GONE);

        // A non-clickable checkbox lets taps reach onItemClick, so selectedIds alone decides the
        // checked state on each bind.
        checkBox.setClickable(false);
        checkBox.setChecked(selectedIds.contains(String.valueOf(item.uid)));
    }

    public LinkedList<String> getSelectedIds() {
        return selectedIds;
    }

    // 最大可选人数
    public int maxSelectCount = 200;

    /** 全选当前列表中的所有好友（自动跳过已选和达到上限的情况） */
    public void selectAll() {
        if (getData() == null) return;
        // When the count of selected ids already equals the row count, the loop and the callback
        // are both skipped.
        if (getData().size() == selectedIds.size()) return;

        for (ApplyGroupFdListResp.Friend f : getData()) {
            if (f == null) continue;
            String id = String.valueOf(f.uid);
            if (!selectedIds.contains(id)) {
                selectedIds.add(id);
            }
            // The limit is checked after each add, so with 150 already chosen and 100 more
            // friends, the loop adds 50, reaches 200, shows the toast and stops.
            if (selectedIds.size() >= maxSelectCount) {
                ToastUtils2.show("最多选择" + maxSelectCount + "个");
                break;
            }
        }

        notifyDataSetChanged();
        if (selectionListener != null) selectionListener.onSelectionChanged(selectedIds);
    }

    public void setFriendData(ApplyGroupFdListResp data, String keyword) {
        this.keyword = keyword;
        setNewData(data);
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ApplyGroupFdListResp.Friend item = getData().get(position);
        String id = String.valueOf(item.uid);
        // remove returns true when the id was selected, so one call both detects and undoes a
        // selection; only unselected ids reach the limit check.
        if (!selectedIds.remove(id)) {
            // 未选中 → 添加（检查上限）
            if (selectedIds.size() >= maxSelectCount) {
                ToastUtils2.show("最多选择" + maxSelectCount + "个");
                return;
            }
            selectedIds.add(id);
        }
        // Only the tapped row rebinds, which is enough because a toggle changes a single checkbox.
        notifyItemChanged(position);
        if (selectionListener != null) selectionListener.onSelectionChanged(selectedIds);
    }
}
