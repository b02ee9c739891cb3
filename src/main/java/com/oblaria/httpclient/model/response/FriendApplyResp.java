/*
 * Friend application record: id, sender and target uids, status, greeting, reply time and auto
 * flag.
 */
package com.oblaria.httpclient.model.response;

public class FriendApplyResp {

    public int id;
    public int touid;
    public int status;
    public String greet;
    public String replytime;
    public int fromuid;
    public int autoflag;
}
