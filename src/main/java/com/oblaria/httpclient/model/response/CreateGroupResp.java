/*
 * Reply for a created group with uid, id, name, avatar and joinnum; only id has a getter.
 */
package com.oblaria.httpclient.model.response;

public class CreateGroupResp {

    public int uid;
    public String id;
    public String name;
    public String avatar;
    public int joinnum;

    public String getId() {
        return id;
    }
}
