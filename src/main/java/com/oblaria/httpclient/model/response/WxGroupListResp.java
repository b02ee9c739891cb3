/*
 * Is itself an ArrayList of Group entries, with no wrapper object, and each entry holds one
 * group's ids, name, avatar and creation time.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.ArrayList;

public class WxGroupListResp extends ArrayList<WxGroupListResp.Group> {
       public  static class Group implements Serializable{

        public int uid;
        public String groupid;
        public String groupavatar;
        public String groupname;
        public String createtime;
    }
}
