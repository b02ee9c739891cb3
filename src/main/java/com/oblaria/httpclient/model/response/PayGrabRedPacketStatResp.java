/*
 * Holds one claimed red-packet entry: nick, avatar, amount, num and cny.
 */
package com.oblaria.httpclient.model.response;

//抢红包详情 (已领取的红包列表)
public class PayGrabRedPacketStatResp {
    private String nick;
    private int amount;
    private String avatar;
    private String num;
    //单位红包领取
    public int cny;
}
