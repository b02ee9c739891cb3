package com.oblaria.httpclient.model.response;

import com.oblaria.httpclient.model.vo.GroupRoleEnum;

import java.util.List;

/**
 * 通讯录：好友（fd）与群组（group），按请求的类型只填其一或两者都填
 */
public class MailListResp {
    /**
     * Either list may be null when the request asked only for the other.
     */
    public List<Friend> fd;
    public List<Group> group;

    public static class Friend {
        public int uid;
        public String nick;
        public String remarkname;
        public String avatar;
        /** Index letter of the catalog: A to Z, or "#". */
        public String chatindex;
    }

    public static class Group {
        public String groupid;
        public String name;
        public String avatar;
        public int joinnum;
        /** The user's role in the group: 1 owner, 2 member, 3 manager. */
        public int grouprole;
        public String identitymark;

        /** Null for a role code other than 1, 2 or 3. */
        public GroupRoleEnum getRole() {
            // The raw code stays in grouprole, and the enum is looked up on every call.
            return GroupRoleEnum.codeOf(grouprole);
        }
    }
}
