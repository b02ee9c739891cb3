/*
 * Describes the request for the logged-in user's own profile, sending no parameters of its own and
 * expecting a UserCurrResp wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 当前用户信息
 */
public class UserCurrReq extends BaseReq<UserCurrResp> {

  @Override
  public Type getRespType() {
    // The type argument must agree with BaseReq<UserCurrResp> so callers receive a UserCurrResp
    // result.
    return new TypeToken<BaseResp<UserCurrResp>>() {
    }.getType();
  }

  @Override
  public String getPath() {
    return "/mytio/user/curr.tio_x";
  }
}
