package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

/**
 * A message to a friend could not be delivered: the code says why.
 */
public class WxFriendErrorNtf extends BaseResp {
    public String chatlinkid;
    public String msg;
    public int code;
    public String mid;
    public Long t;
    public Integer uid;

    public enum Code {
        NOT_FRIEND, NOT_IN_GROUP_OR_EMPTY
    }

    /** Code 1: not (or no longer) friends; any other: the chat is gone. */
    public Code getCode() {
        // Only code 1 is told apart; 0, 2 and any unknown code all map to NOT_IN_GROUP_OR_EMPTY.
        return code == 1 ? Code.NOT_FRIEND : Code.NOT_IN_GROUP_OR_EMPTY;
    }
}
