package com.base.chat.feature.share.friend.feature.result;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.httpclient.model.response.MailListResp;

/** The friends and groups found, for the contact card's share screen. */
public class ResultAdapter extends com.base.chat.feature.share.msg.feature.result.ResultAdapter {
    public ResultAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setResult(MailListResp result, String keyword) {
        setSearchResult(result, keyword);
    }

    @Override
    public void onFriendSelected(MailListResp.Friend friend) {
        onFriendClick(friend);
    }

    @Override
    public void onGroupSelected(MailListResp.Group group) {
        onGroupClick(group);
    }

    public void onFriendClick(@NonNull MailListResp.Friend friend) {
    }

    public void onGroupClick(@NonNull MailListResp.Group group) {
    }
}
