package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

/**
 * Whether the friend of a chat is online (online 1) or not (2).
 */
public class WxFriendOnlineResp extends BaseResp {
    public String chatlinkid;
    public long uid;
    public int online;

    public boolean isOnline() {
        // Any value other than 1, including an unset 0, counts as offline.
        return online == 1;
    }
}
