/*
 * Holds one red-packet claim entry: nick, avatar, amount, num and cny.
 */
package com.oblaria.httpclient.model.response;

//发送红包详情（领取的点击列表）
public class PaySendRedPacketStatResp {
    private String nick;
    private int amount;
    private String  avatar;
    private String  num;
    public int cny;
}
