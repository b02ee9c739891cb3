/*
 * A BaseQuickAdapter that binds friend-application rows and turns raw item and child clicks into
 * three overridable hooks that are empty here. Each row's status drives how it looks: 2 means
 * pending, with an active agree button and a visible ignore button; 1 means added; 3 means
 * ignored; any other value leaves the label empty. markAgreed and markIgnored rewrite an item's
 * status in place and redraw only that row.
 */
package com.base.chat.feature.user.applylist.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.ApplyListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.StringUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyListResp.Data, BaseViewHolder> {

    public ApplyListAdapter() {
        // A null data list makes BaseQuickAdapter start with an empty list.
        super(R.layout.tmd_apply_list_item,null);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter passes click positions with header rows already subtracted, so
                // this indexes the data list directly.
                ApplyListResp.Data data = getData().get(position);
                ApplyListAdapter.this.onContentClick(data,position);
            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApplyListResp.Data data = getData().get(position);
                if (view.getId() == R.id.tv_agreeBtn){

                    // Agree is forwarded only while the item is pending (status 2); taps on added
                    // or ignored rows are swallowed.
                    if (data.status==2){
                        ApplyListAdapter.this.onAgreeClick(data, position, view);
                    }
                }else  if (view.getId() == R.id.tv_ignoreBtn){
                    // Ignore is forwarded whatever the status, but convert hides this button
                    // unless the status is 2.
                    ApplyListAdapter.this.onIgnoreClick(data, position, view);
                }
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyListResp.Data data) {
        TmdImageView tmdImageView = helper.getView(R.id.hiv_avatar);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_subtitle = helper.getView(R.id.tv_subtitle);
        TextView tv_agreeBtn = helper.getView(R.id.tv_agreeBtn);
        TextView tv_ignoreBtn = helper.getView(R.id.tv_ignoreBtn);
        tmdImageView.loadImage(data.avatar);
        tv_name.setText(StringUtils.orEmpty(data.nick));
        tv_subtitle.setText(StringUtils.orEmpty(data.greet));
        // Rows are recycled, so every branch below resets the background, text colour and text;
        // otherwise an old row's look would carry over.
        tv_agreeBtn.setEnabled(true);
        // Registers the view id so that taps reach the item-child click listener set up in the
        // constructor.
        helper.addOnClickListener(tv_agreeBtn.getId());
        if (data.status==2){//未处理
            tv_agreeBtn.setBackground(ResourceUtils.getDrawable(R.drawable.sel_add_friend_btn));
            tv_agreeBtn.setTextColor(
                    Utils.getApp().getResources()
                            .getColorStateList(R.color.sel_add_friend_txt));
            tv_agreeBtn.setText(R.string.agree);
        }else if (data.status==1){//已添加
            tv_agreeBtn.setBackground(new ColorDrawable(Color.TRANSPARENT));
            tv_agreeBtn.setTextColor(Utils.getApp().getResources().getColor(R.color.gray_888888));
            tv_agreeBtn.setText(R.string.added);
        }else if (data.status==3){//忽略
            tv_agreeBtn.setBackground(new ColorDrawable(Color.TRANSPARENT));
            tv_agreeBtn.setTextColor(Utils.getApp().getResources().getColor(R.color.gray_888888));
            tv_agreeBtn.setText(R.string.already_ignore);
        }else {
            // Unknown status: the button is styled like the finished states with a blank label,
            // but it stays clickable (the constructor drops the tap).
            tv_agreeBtn.setBackground(new ColorDrawable(Color.TRANSPARENT));
            tv_agreeBtn.setTextColor(Utils.getApp().getResources().getColor(R.color.gray_888888));
            tv_agreeBtn.setText(R.string.empty);
        }
        tv_ignoreBtn.setEnabled(true);
        helper.addOnClickListener(tv_ignoreBtn.getId());
        if (data.status==2){
            tv_ignoreBtn.setVisibility(View.VISIBLE);
        }else {
            tv_ignoreBtn.setVisibility(View.GONE);
        }
    }

    public void markAgreed(int position) {
        ApplyListResp.Data data = getData().get(position);
        data.status = 1;
        // Adds the header count to turn the data index into an adapter position; with the one
        // spacer header, index 2 redraws adapter position 3.
        notifyItemChanged(position+getHeaderLayoutCount());
    }

    public void markIgnored(int position) {
        ApplyListResp.Data data = getData().get(position);
        data.status = 3;
        // refreshNotifyItemChanged adds the header count itself, so the raw data index is passed.
        refreshNotifyItemChanged(position);
    }



    /**
     * Empty hook; subclasses override it to act on a tap on a pending item's agree button.
     */
    public void onAgreeClick(ApplyListResp.Data item, int position, View view) {

    }

    public void onIgnoreClick(ApplyListResp.Data item, int position, View view) {

    }

    public void onContentClick(ApplyListResp.Data item, int position) {

    }
}
