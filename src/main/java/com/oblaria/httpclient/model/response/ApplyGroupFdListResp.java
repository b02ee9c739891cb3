/*
 * The reply is itself a list: extending ArrayList lets a JSON array map straight onto it, with
 * each element a Friend holding user, group and role fields.
 */
package com.oblaria.httpclient.model.response;

import java.util.ArrayList;

public class ApplyGroupFdListResp extends ArrayList<ApplyGroupFdListResp.Friend> {

    public static class Friend {
        public String id;
        public int uid;
        public String avatar;
        public String nick;
        public String groupid;
        public String remarkname;
        public String groupnick;
        public int grouprole;
    }
}
