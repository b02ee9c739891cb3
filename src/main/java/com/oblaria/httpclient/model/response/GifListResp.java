/*
 * Paged GIF list: row and page totals, page number and size, first and last page flags, and the
 * GifInfo entries on this page.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

public class GifListResp {

    public int totalRow;
    public int pageNumber;
    public boolean firstPage;
    public boolean lastPage;
    public int totalPage;
    public int pageSize;
    public List<GifInfo> list;


    /**
     * Here size is a long, while GifAddResp keeps it as a string.
     */
    public static class GifInfo {
        public int uid;
        public long size;
        public String id;
        public int resId;//自定义的值
        public String filename;
        public String url;
        public int coversize;
        public int coverwidth;
        public String coverurl;
        public int height;
        public String createtime;
        public int coverheight;
        public int width;
        public boolean isManage;//管理模式
        public int number;

    }
}
