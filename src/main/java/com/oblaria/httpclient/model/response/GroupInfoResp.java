package com.oblaria.httpclient.model.response;

/**
 * A group (/chat/group.tio_x) and, with userflag 1, the caller's place in it. Flags are 1 on,
 * 2 off unless said otherwise.
 */
public class GroupInfoResp {
    public Group group;
    /**
     * Filled only when asked with userflag 1, so expect null otherwise.
     */
    public GroupUser groupuser;

    public static class Group {
        public String id;
        public String name;
        public String avatar;
        public String intro;
        public String notice;
        public int joinnum;
        /** The owner's uid. */
        public int uid;
        public String groupno;
        /** 1: the group number is shown to members. */
        public int groupnoflag;
        /** Members may add each other as friends. */
        public int friendflag;
        /** 1: joining needs the review of a manager. */
        public int joinmode;
        /** 1: members may invite others. */
        public int applyflag;
        /** 1: the whole group is muted. */
        public int forbiddenflag;
        /**
         * These follow the same 1 on, 2 off rule. A flag missing from the reply stays 0, which is
         * neither on nor off.
         */
        public int atflag;
        public int memberflag;
        public int roleflag;
        public int leavenoticeflag;
        public int nickflag;
        public int screenshotflag;

        public boolean isJoinApply() {
            // Reads applyflag, which is about members inviting others. Join review is joinmode.
            return applyflag == 1;
        }

        public boolean isMessageSettingOn() {
            // Reads forbiddenflag, so it is true only when the whole group is muted.
            return forbiddenflag == 1;
        }
    }

    public static class GroupUser {
        public int uid;
        public String groupnick;
        /** 1 owner, 2 member, 3 manager. */
        public int grouprole;
        /** 1: do not disturb. */
        public int msgfreeflag;
        /** 1: the group chat is pinned. */
        public int topflag;
    }
}
