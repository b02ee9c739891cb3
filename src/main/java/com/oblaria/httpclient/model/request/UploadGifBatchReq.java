/*
 * Builds a batch GIF upload, handing the whole file list to the multipart file-list parameters
 * under one key and expecting a String result wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 批量上传GIF
 */
public class UploadGifBatchReq extends BaseReq<String> {

  /**
   * The list is kept by reference, so changes the caller makes to it before getFileListParams is
   * called show up in the request.
   */
  private List<File> files;

  public UploadGifBatchReq(List<File> files) {
    this.files = files;
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<String>>() {
    }.getType();
  }

  @Override
  public TmdMap<String, List<File>> getFileListParams() {
    TmdMap<String, List<File>> fileParams = super.getFileListParams();
    // All files go under the single key "uploadFiles" as one list entry, unlike the single-file
    // requests, which use getFileParams.
    fileParams.add("uploadFiles", files);
    return fileParams;
  }

  @Override
  public String getPath() {
    return "/mytio/gif/addBatch.tio_x";
  }
}
