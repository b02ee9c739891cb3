/*
 * Builds the do-not-disturb change request, sending the given remind flag string and expecting an
 * empty BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改免打扰
 */
public class UpdateRemindReq extends BaseReq<Void> {

  private String remindflag;

  /**
   * The flag is stored unchanged, unlike the boolean constructors of the search and
   * friend-validation requests, so the caller must supply the value the endpoint accepts.
   */
  public UpdateRemindReq(String remindflag) {
    this.remindflag = remindflag;
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<Void>>() {
    }.getType();
  }

  @Override
    public TmdMap<String, String> getParams() {
      TmdMap<String, String> params = super.getParams();
      params.add("remindflag", remindflag);
      return params;
  }

  /**
   * Exposes the flag so a caller can read back the value it sent.
   */
  public String getRemindflag() {
    return remindflag;
  }

  @Override
  public String getPath() {
    return "/mytio/user/updatRemind.tio_x";
  }
}
