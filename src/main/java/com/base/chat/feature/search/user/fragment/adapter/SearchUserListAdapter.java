/*
 * Shows user search results, each with an avatar, a name with the keyword highlighted, and an
 * action button whose label depends on the result. The constructor attaches the adapter to the
 * given RecyclerView, wires row and button clicks to onUserClick and onAddClick, and adds a fixed
 * spacer header. Results come in through setSearchData, which updates the keyword before replacing
 * the data, so new rows are highlighted against the current query.
 */
package com.base.chat.feature.search.user.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.UserSearchResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.core.AppContext;
import app.download.DensityUtils;
import app.http.util.StringUtils;
import app.download.TextHighlighter;

import java.util.List;

public class SearchUserListAdapter extends BaseQuickAdapter<UserSearchResp.ListBean, BaseViewHolder> {
    /**
     * This field stays null until the first setSearchData call.
     */
    public String keyword;

    public SearchUserListAdapter(RecyclerView recyclerView) {
        // Starts with no data; rows appear only after setSearchData.
        super(R.layout.tmd_user_search_item);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);

        this.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                UserSearchResp.ListBean bean = ((SearchUserListAdapter) adapter).getData().get(i);
                // Only the add button is handled as a child click; convert registers it on every
                // row.
                if (view.getId() == R.id.tv_addBtn) {
                    onAddClick(bean, view);
                }
            }
        });
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                UserSearchResp.ListBean bean = ((SearchUserListAdapter) adapter).getData().get(i);
                onUserClick(bean);
            }
        });

        // 顶部空位
        final View view = new View(recyclerView.getContext());
        // The spacer height is converted from 12dp to pixels, so it scales with screen density.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(12.0F)));
        this.addHeaderView(view);
    }

    @Override
    public void convert(BaseViewHolder helper, UserSearchResp.ListBean item) {
        TmdImageView avatarImage = helper.getView(R.id.hiv_avatar);
        TextView showName = helper.getView(R.id.tv_name);
        TextView addButton = helper.getView(R.id.tv_addBtn);
        avatarImage.loadImage(item.avatar);
        showName.setText(TextHighlighter.highlight(AppContext.getApp().getResources().getColor(R.color.blue_4c94ff), StringUtils.nullToEmpty(item.nick), keyword));
        // The label depends on two flags. When status is 1, chatmode 1 chooses the first label and
        // any other chatmode chooses the second. When status is any other value, the same chatmode
        // test chooses between the last two labels.
        if (item.status == 1) {
            addButton.setText(item.chatmode == 1 ? "已添加好友" : "查看");
        } else {
            addButton.setText(item.chatmode == 1 ? "添加" : "加入");
        }
        // Rows are recycled, so the button is re-enabled on every bind. Without this, a button
        // disabled through the view passed to onAddClick could carry over to another result.
        addButton.setEnabled(true);
        // Registers the button for child clicks, which the constructor's listener routes to
        // onAddClick.
        helper.addOnClickListener(addButton.getId());
    }

    public void setSearchData(List<UserSearchResp.ListBean> listBeans, String keyword) {
        // The keyword is set before setNewData because the data refresh rebinds the rows, and
        // convert reads this field while it does so.
        this.keyword = keyword;
        this.setNewData(listBeans);
    }

    public void onAddClick(UserSearchResp.ListBean item, View view) {

    }

    public void onUserClick(UserSearchResp.ListBean item) {

    }

}
