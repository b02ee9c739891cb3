/*
 * Is itself an ArrayList of Recent entries, each holding ids, text, time, read flags, display
 * name, avatar and role codes for one item.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WxRecentListResp  extends ArrayList<WxRecentListResp.Recent> {
      public static class Recent implements Serializable {
          public int ct;
          public int touid;
          public int readflag;
          public int sendbysys;
          public   int readflag2;
          public int uid;
          public String text;
          public String nick;
          public String avatar;
          /**
           * Arrives as a String, unlike the int fields, so numeric use needs parsing first.
           */
          public String notreadcount;
          public String remarkname;
          public String id;
          public String time;
          public String groupid;
          public List<Integer> roles;
    }
}
