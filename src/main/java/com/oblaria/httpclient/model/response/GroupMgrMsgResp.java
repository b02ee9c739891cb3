/*
 * Group management info: one Owner and a list of Manger entries, both read through getters.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

// 群管理信息返回
public class GroupMgrMsgResp {

    public Owner getOwner() {
        return owner;
    }

    private Owner owner;
    public List<Manger> getManager() {
        return manager;
    }

    private List<Manger> manager;

}
