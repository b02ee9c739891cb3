/*
 * Holds one image or video chat message parsed from JSON; fields mirror the JSON keys, and the
 * media payload sits in c as a MediaInfo.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;

/**
 * 功能描述: 收到网络返回的图片/视频信息 解析的JSON格式
 */
public class ImageOrVideoMsgResp implements Serializable {
    public int redflag;
    public String avatar;
    public String chatlinkid;
    public String nick;
    public String mid;
    public int d;
    public int ct;
    public int f;
    public int sendbysys;
    public String g;
    public String t;
    public int actflag;

    // 图片/视频的media字段
    public MediaInfo c;

}
