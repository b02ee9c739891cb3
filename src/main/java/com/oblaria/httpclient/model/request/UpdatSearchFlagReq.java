/*
 * Builds the request that turns the default search flag on or off, sending one string parameter to
 * a fixed path and expecting an empty BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 开启/关闭默认搜索标识
 */
public class UpdatSearchFlagReq extends BaseReq<Void> {

  /**
   * 搜索标识：true 为 "1"，false 为 "2"
   */
  private String searchflag;

  // 布尔值转换为接口需要的字符串
  public UpdatSearchFlagReq(boolean validFlag) {
    // For example, new UpdatSearchFlagReq(false) stores "2", so the field only ever holds "1" or
    // "2".
    this.searchflag = validFlag ? "1" : "2";
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<Void>>() {
    }.getType();
  }

  @Override
    public TmdMap<String, String> getParams() {
      // Appends to the map from super.getParams() instead of a new one, so any base parameters are
      // kept.
      TmdMap<String, String> params = super.getParams();
      params.add("searchflag", searchflag);
      return params;
  }

  @Override
  public String getPath() {
    return "/mytio/user/updatSearchFlag.tio_x";
  }
}
