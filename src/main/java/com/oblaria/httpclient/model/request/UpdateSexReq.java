/*
 * Builds the gender change request, sending the given sex string as one parameter and expecting an
 * empty BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改性别
 */
public class UpdateSexReq extends BaseReq<Void> {

  private String sex;

  /**
   * The value is stored unchecked; the caller decides what string represents each gender.
   */
  public UpdateSexReq(String sex) {
    this.sex = sex;
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<Void>>() {
    }.getType();
  }

  @Override
    public TmdMap<String, String> getParams() {
      TmdMap<String, String> params = super.getParams();
      params.add("sex", sex);
      return params;
  }

  @Override
  public String getPath() {
    return "/mytio/user/updatSex.tio_x";
  }

}
