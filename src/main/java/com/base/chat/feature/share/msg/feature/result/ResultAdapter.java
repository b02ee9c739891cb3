/*
 * Lists search results of two kinds in one list. setSearchResult puts the friends from fd first
 * and the groups after them. convert and the tap listener both branch on type, and any row that is
 * not a Friend is treated as a Group. Taps go through onFriendSelected or onGroupSelected to
 * onFriendClick or onGroupClick, which do nothing here unless a subclass overrides them.
 */
package com.base.chat.feature.share.msg.feature.result;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.List;

import app.download.StringUtils;

/** The friends, then the groups, that a search found; a tap hands the row on. */
public class ResultAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public ResultAdapter(RecyclerView recyclerView) {
        super(R.layout.item_share_session_recent);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Attaching here means creating the adapter is enough to show it in that list.
        bindToRecyclerView(recyclerView);
        setOnItemClickListener((adapter, view, position) -> {
            Object row = getData().get(position);
            if (row instanceof MailListResp.Friend) {
                onFriendSelected((MailListResp.Friend) row);
            } else {
                onGroupSelected((MailListResp.Group) row);
            }
        });
    }

    public void setSearchResult(MailListResp result, String keyword) {
        List<Object> rows = new ArrayList<>();
        // Either list may be null and is then skipped; for example, 2 friends and 3 groups give
        // friend rows at positions 0–1 and group rows at 2–4.
        if (result.fd != null) rows.addAll(result.fd);
        if (result.group != null) rows.addAll(result.group);
        // Replaces any earlier result rather than appending to it.
        setNewData(rows);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        TmdImageView avatar = helper.getView(R.id.tiv_avatar);
        TextView name = helper.getView(R.id.tv_name);
        if (item instanceof MailListResp.Friend) {
            MailListResp.Friend friend = (MailListResp.Friend) item;
            avatar.loadImage(friend.avatar);
            // The remark name wins whenever it is not null, even when empty; otherwise the nick is
            // shown.
            name.setText(StringUtils.safeText(friend.remarkname != null ? friend.remarkname : friend.nick));
        } else {
            MailListResp.Group group = (MailListResp.Group) item;
            avatar.loadImage(group.avatar);
            name.setText(StringUtils.safeText(group.name));
        }
    }

    /** The contact card's share screen names these setResult, onFriendClick and onGroupClick. */
    public void setResult(MailListResp result, String keyword) {
        // Behaves the same as setSearchResult.
        setSearchResult(result, keyword);
    }

    public void onFriendSelected(MailListResp.Friend friend) {
        onFriendClick(friend);
    }

    public void onGroupSelected(MailListResp.Group group) {
        onGroupClick(group);
    }

    /**
     * Does nothing here; a tap on a friend row has an effect only in a subclass.
     */
    public void onFriendClick(MailListResp.Friend friend) {
    }

    public void onGroupClick(MailListResp.Group group) {
    }
}
