/*
 * Reply to handling a friend application: uid, record id, friend uid and remark name.
 */
package com.oblaria.httpclient.model.response;

public class DealApplyResp {

    public int uid;
    public String id;
    public int frienduid;
    public String remarkname;

}
