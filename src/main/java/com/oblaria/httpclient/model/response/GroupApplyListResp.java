/*
 * Paged list of join requests for a group chat; each GroupApply holds the applicant nick and
 * avatar, message, type, status, time and operator uid, all as strings.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * 群聊天室申请列表返回值
 */
public class GroupApplyListResp {

    public int pageSize;
    public int pageNumber;
    public List<GroupApply> list;
    public int totalRow;
    public int totalPage;
    public boolean lastPage;
    public boolean firstPage;

    public static class GroupApply {
        public String applytype;
        public String createtime;
        public String applymsg;
        public String avatar;
        public String id;
        public String nick;
        public String status;
        public String operuid;
    }
}
