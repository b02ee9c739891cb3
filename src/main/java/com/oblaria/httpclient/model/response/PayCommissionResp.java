/*
 * Holds fee settings for a payment: minimum, maximum, rate and commission, all as longs.
 */
package com.oblaria.httpclient.model.response;

/**
 * 获取手续费 接口
 */

public class PayCommissionResp {
    public long    min;
    public long    max;
    public long    rate;
    public long     withholdconst;
    public long   commission;
}
