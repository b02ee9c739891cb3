/*
 * Builds a chat video upload: getFileParams supplies the video file and getParams supplies the
 * chat link id plus a fixed content type. The response is expected to be a FileInfoListBean
 * wrapped in BaseResp. It mirrors the image request except for the content type value and path.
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
 * 上传视频
 */
public class UploadVideo2Req extends BaseReq<FileInfoListBean> {

    private String chatlinkid;
    private String videoPath;
    /**
     * Fixed at "5" for video; the image request sends "6" in the same contenttype parameter.
     */
    private String contenttype = "5"; // 内容类型：视频

    /**
     * Unlike the image request, these fields are not final, though nothing in this class reassigns
     * them after construction.
     */
    public UploadVideo2Req(String chatlinkid, String videoPath) {
        this.chatlinkid = chatlinkid;
        this.videoPath = videoPath;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<FileInfoListBean>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, File> getFileParams() {
        TmdMap<String, File> fileParams = super.getFileParams();
        // A fresh File is made from videoPath on each call and sent under "uploadFile"; a null
        // path fails here.
        File videoFile = new File(videoPath);
        fileParams.add("uploadFile", videoFile);
        return fileParams;
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Appends to the base parameter map, so the chat link id and content type travel with the
        // uploaded video.
        TmdMap<String, String> params = super.getParams();
        params.add("chatlinkid", chatlinkid); // 聊天链接id
        params.add("contenttype", contenttype); // 视频
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/video/upload.tio_x";
    }
}
