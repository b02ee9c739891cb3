package com.base.chat.feature.share.msg.feature.recent;

import android.content.Context;

/** The "recent chats" title over the forward screen's list. */
public class RecentListHeader extends com.base.chat.feature.share.friend.feature.recent.RecentListHeader {
    public RecentListHeader(Context context) {
        super(context);
    }
}
