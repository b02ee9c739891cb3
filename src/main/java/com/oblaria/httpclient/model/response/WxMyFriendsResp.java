/*
 * Holds one page of the friends list: paging counters and first/last flags place the page, and
 * list carries ListBean entries with nick, uid, remark name and avatar, all Serializable.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.List;

public class WxMyFriendsResp implements Serializable {

    public int totalRow;
    public int totalPage;
    public int pageNumber;
    public boolean firstPage;
    public boolean lastPage;
    public int pageSize;
    public List<ListBean> list;
    public static class ListBean implements Serializable{

        public String nick;
        public int uid;
        public String remarkname;
        public String avatar;

        /**
         * Quotes the String fields and prints uid bare; a null string appears as null inside its
         * quotes.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "nick='" + nick + '\'' +
                    ", uid=" + uid +
                    ", remarkname='" + remarkname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }
}
