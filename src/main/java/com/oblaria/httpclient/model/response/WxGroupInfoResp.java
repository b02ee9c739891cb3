/*
 * Carries one group's details as public Serializable fields; membercount arrives as a String,
 * while status, joinmode and msgactflag are ints.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;

/***
 * 微信获取群组信息
 */
public class WxGroupInfoResp implements Serializable {

    public String id;
    public int uid;
    public String avatar;
    public String name;
    public String notice;
    public String intro;
    public String createtime;
    public String updatetime;
    public String membercount;
    public int status;
    public int joinmode;
    public int msgactflag;
}
