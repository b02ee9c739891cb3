/*
 * Marked @Deprecated, this token refresh request has a fixed path, adds no parameters of its own
 * and expects an empty BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 刷新 token
 */
@Deprecated
public class UpdateTokenReq extends BaseReq<Void> {

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<Void>>() {
    }.getType();
  }

  @Override
  public String getPath() {
    return "/mytio/test/updateToken.tio_x";
  }
}
