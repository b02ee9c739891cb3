/*
 * Binds group members into selectable rows and tracks the chosen ones by uid string. convert draws
 * each row from the member and the current keyword, and it ticks the checkbox when the uid is in
 * selectedUids. onItemClick toggles that uid, redraws the row and passes the same list to the
 * SelectionListener. Rows whose grouprole is 1 or 3 show a tag instead of a checkbox, and tapping
 * them does nothing.
 */
package com.base.chat.feature.group.removemember.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.chat.core.util.NameUtils;
import app.download.TextHighlighter;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class RemoveMemberAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    public interface SelectionListener {
        void onSelectionChanged(LinkedList<String> selectedUids);
    }

    /**
     * Optional; while it is null, taps still toggle the selection but no one is notified.
     */
    public SelectionListener selectionListener;
    public String keyword; // 当前搜索关键字
    /**
     * Holds uids as strings in the order they were selected. The same instance is returned by
     * getSelectedUids and passed to the listener, so outside changes show up here.
     * setNewDataWithKeyword does not clear it, so selections survive a new search.
     */
    public final LinkedList<String> selectedUids = new LinkedList<>();

    // 构造函数
    public RemoveMemberAdapter() {
        // The adapter registers itself as the item click listener, so a tap anywhere on the row
        // goes to onItemClick.
        super(R.layout.tmd_remove_member_item);
        selectedUids.clear();
        setOnItemClickListener(this);
    }



    // 获取当前选中的UID列表（返回引用，外部可修改）
    public LinkedList<String> getSelectedUids() {
        return selectedUids;
    }

    @Override
    public void convert(BaseViewHolder helper, GroupUserListResp.GroupMember item) {
        TmdImageView ivAvatar = (TmdImageView)helper.getView(R.id.hiv_avatar);
        TextView tvName = (TextView)helper.getView(R.id.tv_name);
        TextView tvSubtitle = (TextView)helper.getView(R.id.tv_subtitle);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkBox);
        TextView tvGroupOwnerTag = (TextView) helper.getView(R.id.tv_groupOwnerTag);
        ivAvatar.loadUrl(item.avatar);

        // 主标题（备注名或昵称 + 关键字高亮）
        String mainTitle = !TextUtils.isEmpty(item.remarkname)
                ? item.remarkname
                : NameUtils.getDisplayName(item.nick);
        // With a remark name, the title is that name and the subtitle shows the nickname:
        // remarkname "A" and nick "b" give the title "A" and the subtitle "昵称: b". Without a
        // remark name, the title is the display form of nick and the empty subtitle is hidden.
        // Both texts highlight the keyword in the same colour.
        tvName.setText(TextHighlighter.highlight(Color.parseColor("#FF4C94E8"), mainTitle, keyword));
        tvName.setTag(String.format(Locale.getDefault(), "%s", "zjr4b3mwahr"));
        tvName.setVisibility(TextUtils.isEmpty(tvName.getText()) ? View.GONE : View.VISIBLE);

        // 副标题（有备注名时显示昵称 + 关键字高亮）
        String subtitle = TextUtils.isEmpty(item.remarkname)
                ? "" : "昵称: " + item.nick;
        tvSubtitle.setText(TextHighlighter.highlight(Color.parseColor("#FF4C94E8"),subtitle,keyword));
        tvSubtitle.setVisibility(TextUtils.isEmpty(tvSubtitle.getText()) ? View.GONE : View.VISIBLE);

        //群主、管理员、普通成员标签
        if(item.grouprole == 1){// 1=群主；
            tvGroupOwnerTag.setVisibility(View.VISIBLE);
            tvGroupOwnerTag.setText("群主");
            // INVISIBLE rather than GONE keeps the checkbox's space, so these rows stay aligned
            // with the selectable ones.
            checkBox.setVisibility(View.INVISIBLE);
        }else if(item.grouprole == 3){//3=管理员
            tvGroupOwnerTag.setVisibility(View.VISIBLE);
            tvGroupOwnerTag.setText("管理员");
            checkBox.setVisibility(View.INVISIBLE);
        }else {
            tvGroupOwnerTag.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        }

        // 当前Item是否被选中
        checkBox.setClickable(false); // 禁止点击CheckBox本身，由Item统一处理
        // The uid is turned into a string the same way as in onItemClick, so contains compares
        // against exactly what was stored.
        checkBox.setChecked(selectedUids.contains(String.valueOf(item.uid).toString()));
    }
    // 展示列表并传入最新关键字
    public void setNewDataWithKeyword(List<GroupUserListResp.GroupMember> list, String keyword) {
        // The keyword is stored before setNewData, so the rows bound by that refresh already
        // highlight it.
        this.keyword = keyword;
        setNewData(list);
    }

    // 注册选择监听
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    // Item点击事件：切换选中/取消状态
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupUserListResp.GroupMember item = getData().get(position);
        // Taps on rows with role 1 or 3 return here with no toggle, redraw or listener call.
        if(item.grouprole == 1
                || item.grouprole == 3){//1=群主；3=管理员；群主、管理员 不可删除
            return;
        }
        String uid = String.valueOf(item.uid).toString();
        // 切换选中状态
        if (!selectedUids.remove(uid)) {
            // remove returns false when the uid was absent, so a single call both unselects and
            // decides whether to add. Tapping uid 42 once adds "42", and tapping it again removes
            // it.
            selectedUids.add(uid);
        }
        // 刷新当前Item
        notifyItemChanged(position);
        // 通知选择变化
        if (selectionListener != null) {
            // The listener receives the live list rather than a snapshot.
            selectionListener.onSelectionChanged(selectedUids);
        }
    }
}
