package com.oblaria.httpclient.model.response;

/**
 * 注册返回数据类
 */

public class RegisterResp {
}
