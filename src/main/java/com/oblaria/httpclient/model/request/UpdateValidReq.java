/*
 * Builds the request that sets whether adding this user as a friend needs verification, sending
 * one string flag and expecting an empty BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改加好友验证标识
 */
public class UpdateValidReq extends BaseReq<Void> {

  /**
   * 加为好友开启验证标识1、需要验证 2、不需要验证
   */
  private String fdvalidtype;

  // 布尔值转换为接口需要的字符串
  public UpdateValidReq(boolean validFlag) {
    // For example, new UpdateValidReq(true) stores "1" (verification needed) and false stores "2".
    this.fdvalidtype = validFlag ? "1" : "2";
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<Void>>() {
    }.getType();
  }

  @Override
    public TmdMap<String, String> getParams() {
      TmdMap<String, String> params = super.getParams();
      params.add("fdvalidtype", fdvalidtype);
      return params;
  }

  @Override
  public String getPath() {
    return "/mytio/user/updatValid.tio_x";
  }
}
