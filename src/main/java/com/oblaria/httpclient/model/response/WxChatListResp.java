package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends ArrayList so a top-level JSON array can be read straight into this type.
 */
public class WxChatListResp  extends ArrayList<WxChatListResp.Chat>{
    // Field names match the short JSON keys of the server response
    public static  class Chat implements Serializable {
        /**
         * Single-letter fields keep the server's JSON keys, so renaming any of them stops it from
         * being filled.
         */
        public String mid;
        public String g;
        public String c;
        public int d;
        public String t;
        public int ct;
        public int sendbysys;
        public int f;
    }

}
