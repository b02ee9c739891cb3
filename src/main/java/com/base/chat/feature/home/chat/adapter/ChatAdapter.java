/*
 * Adds nothing to BaseChatAdapter and passes the RecyclerView straight to its constructor.
 */
package com.base.chat.feature.home.chat.adapter;

import androidx.recyclerview.widget.RecyclerView;

import chat.list.adapter.BaseChatAdapter;

public class ChatAdapter extends BaseChatAdapter {

    public ChatAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

}
