/*
 * Builds the personal signature change request, sending the given text as the sign parameter and
 * expecting an empty BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改个人签名
 */
public class UpdateSignReq extends BaseReq<Void> {

  private String sign;

  /**
   * The signature is stored unchanged; no length or null check is made before it is added as a
   * parameter.
   */
  public UpdateSignReq(String sign) {
    this.sign = sign;
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<Void>>() {
    }.getType();
  }

  @Override
    public TmdMap<String, String> getParams() {
      TmdMap<String, String> params = super.getParams();
      params.add("sign", sign);
      return params;
  }

  @Override
  public String getPath() {
    return "/mytio/user/updatSign.tio_x";
  }
}
