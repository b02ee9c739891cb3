package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.UploadGifResp;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 上传GIF
 */
public class UploadGifReq extends BaseReq<UploadGifResp> {

  /**
   * The path of the GIF file to upload, assigned through the constructor.
   */
  private String filePath;

  public UploadGifReq() {
  }

  public UploadGifReq(String filePath) {
    this.filePath = filePath;
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<UploadGifResp>>() {
    }.getType();
  }

  @Override
  public TmdMap<String, File> getFileParams() {
    TmdMap<String, File> fileParams = super.getFileParams();
    // new File throws NullPointerException when filePath was not given.
    File avatarFile = new File(filePath);
    fileParams.add("uploadFile", avatarFile);
    return fileParams;
  }

  @Override
  public String getPath() {
    return "/mytio/gif/add.tio_x";
  }
}
