package com.base.chat.feature.share.group.feature.result;

import androidx.recyclerview.widget.RecyclerView;

/** The friends and groups found, for the group card's share screen. */
public class ResultAdapter extends com.base.chat.feature.share.msg.feature.result.ResultAdapter {
    public ResultAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
