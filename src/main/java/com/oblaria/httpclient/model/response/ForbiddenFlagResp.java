package com.oblaria.httpclient.model.response;

/** Whether a member is muted in a group (/chat/forbiddenFlag.tio_x). */
public class ForbiddenFlagResp {
    /** 1 muted, 2 not. */
    public int flag;
}
