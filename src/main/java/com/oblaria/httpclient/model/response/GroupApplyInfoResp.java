package com.oblaria.httpclient.model.response;

/** One request to join a group (/chat/groupApplyInfo.tio_x). */
public class GroupApplyInfoResp {
    public String id;
    public String groupid;
    /**
     * An int here, while groupid is a String.
     */
    public int uid;
    public String nick;
    public String avatar;
    public String applymsg;
    /** 1 pending, 2 agreed. */
    public int status;
}
