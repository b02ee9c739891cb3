/*
 * Parses the session list reply, a JSON array, straight into a LinkedList with one entry per
 * session. Inside this file List names the nested entry class, not java.util.List; ActChatResp and
 * ChatListBean reuse that class.
 */
package com.oblaria.httpclient.model.response;

import java.util.LinkedList;

/**
 * 会话列表 返回数据
 */
public class ChatListResp extends LinkedList<ChatListResp.List> {

    /**
     * One session. The nested type is named List, so inside this file List means this class.
     */
    public static class List {
        public String id;
        public int chatmode;
        public int linkflag;
        public int readflag;
        public int uid;
        public int sysflag;
        public String linkid;
        public String msgresume;
        /**
         * 1 means the chat is pinned, as WxChatItemInfoResp.isSessionSwitchOn reads the same flag.
         */
        public int topflag;
        public String toptime;
        public String fromnick;
        public int notreadcount;
        public int atreadflag;
        public int viewflag;
        public String avatar;
        public String bizid;
        public String name;
        public int toreadflag;
        public int atnotreadcount;
        public String lastmsgid;
        public int lastmsguid;
        public String sendtime;
        public String sysmsgkey;
        public String opernick;
        public String tonicks;
        public String chatuptime;
        public int joinnum;
        public int bizrole;
        /**
         * 1 means do-not-disturb, the value WxChatItemInfoResp.isContactSwitchOn tests.
         */
        public int msgfreeflag;
        public String draft;
        public String drafttime;
    }
}
