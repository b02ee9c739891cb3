/*
 * Eight distinct byte codes, 1 to 8, for red-packet payment states; the numbers are not in
 * lifecycle order, since PROCESS is 1 and INIT is 2.
 */
package com.oblaria.imclient.model.newpay;

public class RedPacketStatus {
    public final static byte PROCESS = 1;//支付结果进度条
    public final static byte INIT = 2;//初始状态
    public final static byte  PAYING= 3;//微信支付
    public final static byte PAYING_CONFIRM = 4;//支付后需要服务确认
    public final static byte SUCCESS =5 ;//成功状态
    public final static byte TIMEOUT = 6;//支付结果超时
    public final static byte CANCEL = 7;//结果是取消
    public final static byte FAIL=8;//支付的失败状态
}
