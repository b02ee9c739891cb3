/*
 * Shows the groups list in a RecyclerView, binding each group's avatar, name and, only when the
 * user is owner or manager, a role icon on the member line with an optional identity mark. The
 * constructor attaches itself to the given RecyclerView with a linear layout manager and adds a
 * count header. setGroupCount later finds that header among the header layout's children and
 * writes the total into it, so it only has an effect after construction.
 */
package com.base.chat.feature.home.group.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;
import com.base.chat.widget.header.NumCountHeader;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.oblaria.httpclient.model.vo.GroupRoleEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.StringUtils;
import lib.base.android.util.ResourceHelper;
import lib.ui.kit.text.IdentityMarkHelper;

import java.util.List;
import java.util.Locale;

/**
 * 群组列表
 */
public class GroupAdapter extends BaseQuickAdapter<MailListResp.Group, BaseViewHolder> {

    public GroupAdapter(RecyclerView rv) {
        super(R.layout.tmd_group_list_item);
        final Context context = rv.getContext();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(this);
        // The header is added once here; setGroupCount depends on it being a NumCountHeader child
        // of the header layout.
        addHeaderView(new NumCountHeader(rv.getContext()));
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MailListResp.Group group) {
        final TmdImageView hiv_avatar = viewHolder.getView(R.id.hiv_avatar);
        final TextView tv_name = viewHolder.getView(R.id.tv_name);
        final TextView tv_memberNum = viewHolder.getView(R.id.tv_memberNum);

        hiv_avatar.loadImage(group.avatar);
        tv_name.setText(StringUtils.display(group.name));
        Drawable drawable = null;
        GroupRoleEnum roleEnum = group.getRole();
        if (roleEnum == GroupRoleEnum.OWNER) {
            drawable = ResourceHelper.getDrawable(R.drawable.tmd_ic_group_owner);
            // Rows are recycled, so every branch sets the visibility explicitly instead of relying
            // on the layout default.
            tv_memberNum.setVisibility(View.VISIBLE);
        } else if (roleEnum == GroupRoleEnum.MGR) {
            drawable = ResourceHelper.getDrawable(R.drawable.tmd_ic_group_mgr);
            tv_memberNum.setVisibility(View.VISIBLE);
        } else {
            tv_memberNum.setVisibility(View.GONE);
        }
        if (null != drawable) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Passing a null drawable clears any role icon left on a recycled row by an earlier owner
        // or manager group.
        tv_memberNum.setCompoundDrawables(drawable, null, null, null);
        if ((roleEnum == GroupRoleEnum.OWNER || roleEnum == GroupRoleEnum.MGR)
                && !TextUtils.isEmpty(group.identitymark)) {
            IdentityMarkHelper.apply(tv_memberNum, group.identitymark);
        }
    }

    public void setGroupCount(int count) {
        LinearLayout headerLayout = getHeaderLayout();
        int childCount = headerLayout.getChildCount();
        View child;
        // Every NumCountHeader child is updated, so a count of 12 gives each of them the text
        // "12个群聊".
        for (int i = 0; i < childCount; i++) {
            child = headerLayout.getChildAt(i);
            if (child instanceof NumCountHeader) {
                ((NumCountHeader) child).setCenterText(String.format(Locale.getDefault(), "%d个群聊", count));
            }
        }
    }

    @Override
    public void setNewData(List<MailListResp.Group> data) {
        super.setNewData(data);
    }

}
