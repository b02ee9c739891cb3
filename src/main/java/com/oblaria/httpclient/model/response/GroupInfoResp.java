package com.oblaria.httpclient.model.response;

/**
 * A group as /chat/group answers it: the group and the current user's place in it.
 */
public class GroupInfoResp {
    public Group group;
    public GroupUser groupuser;

    public static class Group {
        public String id, name, intro, notice, groupno, avatar;
        public int groupnoflag, memberflag, joinnum, nickflag;
    }

    public static class GroupUser {
        public int grouprole, msgfreeflag;
        public String groupnick;
    }
}
