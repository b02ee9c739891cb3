package com.oblaria.httpclient.model.response;

//银行卡解绑
public class PayUnbindCardResp {
}
