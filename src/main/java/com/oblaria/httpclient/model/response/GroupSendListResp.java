/*
 * Paged list of group send records, with long paging counters and GroupSendMsg entries whose
 * fields are all strings; both classes override toString.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

// 群信息 - 群发列表
public class GroupSendListResp {

    public boolean firstPage;
    public boolean lastPage;
    public long pageNumber;
    public long pageSize;
    public long totalPage;
    public long totalRow;
    public List<GroupSendMsg> list;

    public static class GroupSendMsg {

        public String senderid;
        public String createtime;
        public String contenttype;
        public String nicks;
        public String id;
        public String uids;
        public String groupids;
        public String type;
        public String content;

        @Override
        public String toString() {
            // contenttype and senderid print without quotes while the other fields are quoted, so
            // a null contenttype shows as contenttype=null and a null id as id='null'.
            return "GroupSendMsg{" +
                    "content='" + content + '\'' +
                    ", contenttype=" + contenttype +
                    ", createtime='" + createtime + '\'' +
                    ", id='" + id + '\'' +
                    ", nicks='" + nicks + '\'' +
                    ", senderid=" + senderid +
                    ", uids='" + uids + '\'' +
                    ", groupids='" + groupids + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which calls GroupSendMsg.toString for each
        // element, and prints null when no list is set.
        return "GroupSendListResp{" +
                "firstPage=" + firstPage +
                ", lastPage=" + lastPage +
                ", list=" + list +
                ", pageNumber=" + pageNumber +
                ", pageSize=" + pageSize +
                ", totalPage=" + totalPage +
                ", totalRow=" + totalRow +
                '}';
    }
}
