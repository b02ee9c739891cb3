/*
 * Models the friend remark list reply as a LinkedList of entries, each pairing a remark name with
 * a friend uid.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 备注列表 返回数据
 */

public class RemarkFriendListResp extends LinkedList<RemarkFriendListResp.List> implements Serializable {

    /**
     * Entry type; its name List shadows java.util.List inside this class.
     */
    public static class List implements Serializable,Cloneable {
        public String remarkname;
        public String frienduid;

        @Override
        public String toString() {
            return "List{" +
                    "remarkname='" + remarkname + '\'' +
                    ", frienduid=" + frienduid +
                    '}';
        }
    }
}
