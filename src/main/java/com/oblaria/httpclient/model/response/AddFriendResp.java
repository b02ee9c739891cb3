/*
 * Result of adding a friend: owner uid, record id, friend uid and remark name.
 */
package com.oblaria.httpclient.model.response;

public class AddFriendResp {

    public int uid;
    public String id;
    public int frienduid;
    public String remarkname;

}
