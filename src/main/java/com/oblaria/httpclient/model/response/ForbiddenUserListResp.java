/*
 * Holds one page of a group's muted members; the outer getters and those of ListBean return the
 * parsed fields unchanged under other names, such as getAccount for loginname.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/** One page of a group's muted members (/chat/forbiddenUserList.tio_x). */
public class ForbiddenUserListResp {
    public List<ListBean> list;
    public int totalRow;
    public boolean lastPage;

    /**
     * Returns totalRow, not list.size(), so it can differ from the number of entries on this page.
     */
    public int getCount() {
        return totalRow;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String uid, nick, remarkname, avatar, loginname;
        /** Seconds, for a timed mute. */
        public long duration;
        /** 1 timed, 3 long-term. */
        public int mode;

        public String getNickname() {
            return nick;
        }

        public String getRemark() {
            return remarkname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAccount() {
            return loginname;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Seconds; the field note ties it to timed mutes (mode 1).
         */
        public long getBanDuration() {
            return duration;
        }

        public int getBanType() {
            return mode;
        }
    }
}
