/*
 * Builds a chat image upload: getFileParams supplies the image file and getParams supplies the
 * chat link id plus a fixed content type. The response is expected to be a FileInfoListBean
 * wrapped in BaseResp. The video request follows the same pattern with a different content type
 * and path.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.FileInfoListBean;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 上传图片
 */
public class UploadImg2Req extends BaseReq<FileInfoListBean> {

    /**
     * Both values are final and set only by the constructor, so one instance always describes the
     * same chat and image.
     */
    private final String chatlinkid;
    private final String imgPath;
    /**
     * Fixed at "6" and never reassigned; the video request uses "5" in the same parameter.
     */
    private String contenttype = "6"; // 内容类型：图片

    /**
     * Neither argument is checked; a null imgPath only fails later, when getFileParams builds the
     * File.
     */
    public UploadImg2Req(String chatlinkid, String imgPath) {
        this.chatlinkid = chatlinkid;
        this.imgPath = imgPath;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<FileInfoListBean>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, File> getFileParams() {
        TmdMap<String, File> fileParams = super.getFileParams();
        // The File comes from the stored path each time the method is called; it is sent under
        // "uploadFile", as in the avatar request.
        File avatarFile = new File(imgPath);
        fileParams.add("uploadFile", avatarFile);
        return fileParams;
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Both text parameters go alongside the file part, so the endpoint learns which chat the
        // image belongs to and that it is an image.
        TmdMap<String, String> params = super.getParams();
        params.add("chatlinkid", chatlinkid); // 聊天链接id
        params.add("contenttype", contenttype); // 图片
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/img/upload.tio_x";
    }
}
