package com.oblaria.httpclient.model.response;

/**
 * 获取充值金额列表
 *
 */
public class WxCoinItemListResp  {
}
