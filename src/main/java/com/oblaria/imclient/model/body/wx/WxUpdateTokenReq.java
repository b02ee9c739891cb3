/*
 * Plain request body with two public String fields and a toString that prints t before o.
 */
package com.oblaria.imclient.model.body.wx;

/**
 * 上传换新令牌请求
 */
public class WxUpdateTokenReq{
    public String t;  // 新令牌
    public String o;  // 旧令牌

    @Override
    public String toString() {
        return "WxUpdateTokenReq{" +
                "t='" + t + '\'' +
                ", o='" + o + '\'' +
                '}';
    }
}
