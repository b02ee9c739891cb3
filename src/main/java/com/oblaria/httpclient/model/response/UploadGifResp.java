/*
 * Holds an uploaded GIF's record: ids, urls, filename, size as a string, dimensions, cover details
 * and creation time.
 */
package com.oblaria.httpclient.model.response;

/**
 * 功能描述: 上传Gif返回数据
 */
public class UploadGifResp {
    public int id;
    public int uid;
    public String url;
    public String filename;
    public String coverurl;
    public String size;
    public int width;
    public int height;
    public int coverwidth;
    public int coverheight;
    public int coversize;
    public String createtime;
}
