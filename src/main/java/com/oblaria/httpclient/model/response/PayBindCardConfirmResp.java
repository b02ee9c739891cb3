package com.oblaria.httpclient.model.response;

//银行卡绑定
public class PayBindCardConfirmResp {

}
