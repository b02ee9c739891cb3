package com.oblaria.httpclient.model.request;

/** Whether members may add each other as friends: friendflag 1 on, 2 off. */
public class ModifyFriendFlagReq extends GroupFlagReq {
    public ModifyFriendFlagReq(String friendflag, String groupid) {
        // Sent as friendflag with groupid; nothing checks that the flag is 1 or 2.
        super("friendflag", friendflag, groupid, "/mytio/group/modifyFriendflag.tio_x");
    }
}
