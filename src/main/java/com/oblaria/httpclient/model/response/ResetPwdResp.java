package com.oblaria.httpclient.model.response;

/**
 * 功能描述: 重置密码 （忘记密码界面）
 */
public class ResetPwdResp {
}
