/*
 * Binds group rows for the picker list: each GroupItem of type GROUP shows an avatar, a name with
 * the search keyword highlighted, a member count and an owner or manager badge. Clicks go through
 * onItemClick to onGroupSelected, an empty hook that subclasses override to act on the chosen
 * group. The keyword is shared state read on every bind, so it must be set before the data is
 * refreshed.
 */
package com.base.chat.feature.group.card.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chatapp.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.oblaria.httpclient.model.vo.GroupRoleEnum;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.StringUtils;
import app.download.TextHighlighter;
import app.group.select.item.GroupItem;
import app.group.select.item.GroupItemType;
import app.core.AppContext;
import lib.base.android.util.ResourceHelper;
import lib.ui.kit.text.IdentityMarkHelper;

import java.util.Locale;

/**
 * 选择群聊适配器
 * <br>
 * 提供了群聊选择数据处理
 */
public class SelectGroupAdapter extends BaseMultiItemQuickAdapter<GroupItem, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {

    /**
     * 关键字
     */
    public String keyword;


    public SelectGroupAdapter() {
        // Starts with no data; rows arrive later through setNewData in a subclass.
        super(null);
        addItemType(GroupItemType.GROUP.value, R.layout.tmd_select_group_item);
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupItem item) {
        if (item.type == GroupItemType.GROUP) {
            bindGroupItem(helper, item.group);
        }
    }

    public final void bindGroupItem(BaseViewHolder helper, MailListResp.Group group) {
        TmdImageView ivAvatar = helper.getView(R.id.hiv_avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvMemberNum = helper.getView(R.id.tv_memberNum);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        ivAvatar.loadImage(group.avatar);
        tvName.setText(TextHighlighter.highlight(AppContext.getApp().getResources().getColor(R.color.blue_4c94ff), StringUtils.format(group.name), keyword));
        // The member count uses the default locale, so joinnum 35 gives "35人".
        tvMemberNum.setText(String.format(Locale.getDefault(), "%d人", group.joinnum));
        tvDesc.setText(String.format(Locale.getDefault(), "%s", "zx1rn9fn"));
        // The description view is filled with a fixed string but kept INVISIBLE, so it holds its
        // space without showing text.
        tvDesc.setVisibility(View.INVISIBLE);

        // 设置群聊身份图标等
        GroupRoleEnum roleEnum = group.getRole();
        Drawable drawable = null;
        if (roleEnum == GroupRoleEnum.OWNER) {
            drawable = ResourceHelper.getDrawable(R.drawable.tmd_ic_group_owner);
        } else if (roleEnum == GroupRoleEnum.MGR) {
            drawable = ResourceHelper.getDrawable(R.drawable.tmd_ic_group_mgr);
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Passing null for plain members clears any badge left on a recycled row view.
        tvMemberNum.setCompoundDrawables(drawable, null, null, null);
        // 设置自定义身份符
        if ((roleEnum == GroupRoleEnum.OWNER || roleEnum == GroupRoleEnum.MGR)
                && !TextUtils.isEmpty(group.identitymark)) {
            IdentityMarkHelper.setIdentityMark(tvMemberNum, group.identitymark);
        }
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
        // The position indexes getData directly, so it must match the adapter's current list.
        GroupItem item = getData().get(position);
        if (item.type == GroupItemType.GROUP) {
            onGroupSelected(item.group);
        }
    }

    public void onGroupSelected(MailListResp.Group group) {
    }
}
