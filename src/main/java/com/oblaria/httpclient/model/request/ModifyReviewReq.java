package com.oblaria.httpclient.model.request;

/** Whether joining needs a manager's review: joinmode 1 on, 2 off. */
public class ModifyReviewReq extends GroupFlagReq {
    public ModifyReviewReq(String joinmode, String groupid) {
        // The order is joinmode, then groupid; a swap still compiles because both are Strings.
        super("joinmode", joinmode, groupid, "/mytio/group/modifyJoinmode.tio_x");
    }
}
