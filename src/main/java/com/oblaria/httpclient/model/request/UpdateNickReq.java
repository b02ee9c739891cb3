/*
 * Builds the nickname change request, sending the given nick as one string parameter and expecting
 * an empty BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改昵称
 */
public class UpdateNickReq extends BaseReq<Void> {

  private String nick;

  public UpdateNickReq(String nick) {
    this.nick = nick;
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<Void>>() {
    }.getType();
  }

  @Override
    public TmdMap<String, String> getParams() {
      // Adds to the base parameter map; the nick is sent exactly as given, with no trimming or
      // length check here.
      TmdMap<String, String> params = super.getParams();
      params.add("nick", nick);
      return params;
  }

  @Override
  public String getPath() {
    return "/mytio/user/updateNick.tio_x";
  }
}
