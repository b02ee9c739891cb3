package com.oblaria.httpclient.model.response;

//初始化钱包
public class PayInitRedPacketResp {

}
