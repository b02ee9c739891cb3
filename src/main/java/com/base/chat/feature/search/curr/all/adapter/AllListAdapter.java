/*
 * Lists mixed search results, friends and groups, grouped under section headers in one
 * RecyclerView. Section header rows use the head layout given to the superclass, and each result
 * type maps to its own row layout. Friend and group rows are filled by the same static binders
 * that the single-type FriendListAdapter and GroupListAdapter use, so a result looks the same in
 * either list. The adapter acts as its own row and child click listener, and it turns clicks into
 * onMoreClick, onFriendClick or onGroupClick calls.
 */
package com.base.chat.feature.search.curr.all.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;
import com.base.chat.feature.search.curr.friend.FriendListAdapter;
import com.base.chat.feature.search.curr.group.GroupListAdapter;
import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import search.all.model.ResultType;
import search.all.model.SectionItem;

import java.util.List;

/**
 * The keyword is fixed at construction, so a new query needs a new adapter instance for the
 * highlighting to change.
 */
public class AllListAdapter extends BaseSectionMultiItemQuickAdapter<SectionItem, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public final String keyword;

    public AllListAdapter(List<SectionItem> dataList, RecyclerView recyclerView, String keyword) {
        super(R.layout.tmd_search_head_item, dataList);
        this.keyword = keyword;
        // ResultType values serve as view-type keys; a SectionItem whose type matches neither key
        // has no registered layout here.
        addItemType(ResultType.FRIEND.value, R.layout.tmd_search_friend_item);
        addItemType(ResultType.GROUP.value, R.layout.tmd_search_group_item);

        setOnItemClickListener(this);
        setOnItemChildClickListener(this);

        // Installs a vertical linear layout and attaches itself, so callers only construct the
        // adapter and get a working list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(BaseViewHolder helper, SectionItem item) {
        // Only FRIEND and GROUP rows get bound; a row of any other type is left as the layout
        // inflated it.
        int type = item.getItemType();
        if (type == ResultType.FRIEND.value) {
            FriendListAdapter.bindFriend(helper, item.t.friend, keyword);
        } else if (type == ResultType.GROUP.value) {
            GroupListAdapter.bindGroup(helper, item.t.group, keyword);
        }
    }

    @Override
    public void convertHead(BaseViewHolder helper, SectionItem item) {
        helper.setText(R.id.tv_headTxt, item.header);
        // The more link is made clickable only when the section has more results. Otherwise it is
        // hidden, and this branch never sets it visible again.
        if (item.showMore) {
            helper.addOnClickListener(R.id.ll_more);
        } else {
            helper.setVisible(R.id.ll_more, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // pos indexes getData(), so the tapped header's sectionId is what reaches onMoreClick.
        SectionItem item = ((AllListAdapter) adapter).getData().get(pos);
        if (view.getId() == R.id.ll_more) {
            // Only a tap on the more link is handled; other child views registered elsewhere are
            // ignored.
            onMoreClick(item.sectionId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        SectionItem item = ((AllListAdapter) adapter).getData().get(pos);
        // A tap on a header row matches neither type and does nothing here.
        int type = item.getItemType();
        if (type == ResultType.FRIEND.value) {
            onFriendClick(item.t.friend);
        } else if (type == ResultType.GROUP.value) {
            onGroupClick(item.t.group);
        }
    }

    public void onMoreClick(int type) {

    }

    public void onFriendClick(MailListResp.Friend friend) {

    }

    public void onGroupClick(MailListResp.Group group) {

    }
}
