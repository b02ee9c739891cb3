package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

/**
 * The state of one chat as the user sees it.
 */
public class WxChatItemInfoResp extends BaseResp {
    public String chatlinkid;
    public DataBean data;

    public static class DataBean {
        public String id, bizid, avatar, name, fidkey, fromnick, linkid, msgresume;
        public int atnotreadcount, atreadflag, bizrole, chatmode, joinnum, linkflag, notreadcount,
                readflag, sysflag, topflag, toreadflag, uid, viewflag, msgfreeflag, atflag;

        /** Do-not-disturb with the friend (msgfreeflag 1). */
        public boolean isContactSwitchOn() {
            // Only 1 counts as on; 2, and 0 when the field is absent, both read as off.
            return msgfreeflag == 1;
        }

        /** The chat is pinned to the top of the list (topflag 1). */
        public boolean isSessionSwitchOn() {
            // Only 1 counts as pinned; any other value, including an absent 0, reads as not
            // pinned.
            return topflag == 1;
        }
    }
}
