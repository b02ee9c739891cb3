/*
 * Holds a video upload reply: content type and the FileBean file.
 */
package com.oblaria.httpclient.model.response;

/**
 * 功能描述: 上传视频附加语音（转文字信息）视频上传
 */
public class UploadVideo2Resp {

    public int contenttype;
    public FileBean file;

}
