package com.oblaria.httpclient.model.request;

/** Whether members need to ask before @-ing all: atflag 1 on, 2 off. */
public class ModifyAtApplyReq extends GroupFlagReq {
    public ModifyAtApplyReq(String atflag, String groupid) {
        // The flag is passed on unchanged, with no check of its value.
        super("atflag", atflag, groupid, "/mytio/group/modifyAtflag.tio_x");
    }
}
