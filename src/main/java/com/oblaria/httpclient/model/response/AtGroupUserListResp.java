/*
 * List of group members, modelled as an ArrayList of List entries; inside this class the nested
 * class named List shadows java.util.List.
 */
package com.oblaria.httpclient.model.response;

import java.util.ArrayList;

public class AtGroupUserListResp extends ArrayList<AtGroupUserListResp.List> {

    public static class List {
        public String nick;
        public String avatar;
        public int uid;
        public String id;
        public int grouprole;
        public String srcnick;
        public String groupid;
        public String remarkname;
    }
}
