package com.oblaria.httpclient.model.request;

/** Whether managers may change the group's settings: roleflag 1 on, 2 off. */
public class ModifyRoleReq extends GroupFlagReq {
    public ModifyRoleReq(String roleflag, String groupid) {
        // The order is roleflag, then groupid; as Strings, a swapped pair still compiles.
        super("roleflag", roleflag, groupid, "/mytio/group/modifyRoleflag.tio_x");
    }
}
