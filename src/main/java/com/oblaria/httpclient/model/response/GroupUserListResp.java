package com.oblaria.httpclient.model.response;

import java.util.List;

/** One page of a group's members (/chat/groupUserList.tio_x). */
public class GroupUserListResp {
    public List<GroupMember> list;
    /**
     * pageNumber says which page this is; lastPage says when to stop asking for more.
     */
    public int pageNumber;
    public int totalRow;
    public boolean firstPage;
    public boolean lastPage;

    public static class GroupMember {
        public int uid;
        public String nick;
        /** The caller's remark for the member. */
        public String remarkname;
        public String avatar;
        /** 1 owner, 2 member, 3 manager. */
        public int grouprole;
    }
}
