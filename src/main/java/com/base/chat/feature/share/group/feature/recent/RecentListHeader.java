package com.base.chat.feature.share.group.feature.recent;

import android.content.Context;

/** The "recent chats" title over the group card's share list. */
public class RecentListHeader extends com.base.chat.feature.share.friend.feature.recent.RecentListHeader {
    public RecentListHeader(Context context) {
        super(context);
    }
}
