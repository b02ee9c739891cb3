package com.oblaria.httpclient.model.request;

/** Whether members see the member list: memberflag 1 on, 2 off. */
public class ModifyMemberReq extends GroupFlagReq {
    public ModifyMemberReq(String memberflag, String groupid) {
        // The flag comes first and groupid second; both are Strings, so a swap still compiles.
        super("memberflag", memberflag, groupid, "/mytio/group/modifyMemberflag.tio_x");
    }
}
