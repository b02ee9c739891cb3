/*
 * Builds the avatar upload request, turning the stored path into a File sent as one multipart
 * part, with no string parameters of its own and an empty BaseResp expected.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 修改头像
 */
public class UpdateAvatarReq extends BaseReq<Void> {

  private String avatarPath;

  public UpdateAvatarReq(String avatarPath) {
    this.avatarPath = avatarPath;
  }

  @Override
  public Type getRespType() {
    return new TypeToken<BaseResp<Void>>() {
    }.getType();
  }

  @Override
  public TmdMap<String, File> getFileParams() {
    TmdMap<String, File> fileParams = super.getFileParams();
    // A new File is built from the path on each call; nothing here checks that the path is
    // non-empty or that the file exists.
    File avatarFile = new File(avatarPath);
    // The key "uploadFile" names the file part and is shared with the other single-file upload
    // requests.
    fileParams.add("uploadFile", avatarFile);
    return fileParams;
  }

  @Override
  public String getPath() {
    return "/mytio/user/updateAvatar.tio_x";
  }
}
