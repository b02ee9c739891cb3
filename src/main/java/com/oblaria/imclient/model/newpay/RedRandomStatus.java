/*
 * Four byte codes for red-packet random states; SUCCESS is 1 while INIT is 2.
 */
package com.oblaria.imclient.model.newpay;

public class RedRandomStatus {
    public final static byte INIT = 2;//startroom成功状态
    public final static byte RANDOM = 3;//函数random执行成功状态
    public final static byte SUCCESS = 1;//收款成功
    public final static byte TIMECOUT = 4;//超时
}
