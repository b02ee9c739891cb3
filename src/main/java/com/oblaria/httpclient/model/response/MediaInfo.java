/*
 * Models the media payload of a chat message: text, a uuid and a list of file entries, one per
 * attached image or video. Besides server fields it carries client-only state (unsent, uploading,
 * local url, upload status, progress), so a message still being sent can be shown from the same
 * object. The outer flags describe the whole message, and the FileListBean flags describe each
 * file.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述: 对应服务器返回的media字段
 */
public class MediaInfo implements Serializable{
    public String  uuid;
    public String text;
    /**
     * One entry per attached file; an image or video message holds its files here.
     */
    public List<FileListBean> fileList;

    /**
     * Defaults to the wall-clock milliseconds at construction, so a locally built media carries
     * its own creation time.
     */
    public long createTime = System.currentTimeMillis();

    //这个字段特殊处理，用于判断 发送失败的media   不和服务器定义 保持一致
    public boolean isLocalUnSended = false;

    public String rmid;


    /**
     * Describes one attached file; contenttype tells image from video through the constants below.
     */
    public static class FileListBean implements Serializable{
        public String id;
        public double fps;
        public int comefrom;
        public String title;
        public String url;
        public int contenttype;
        public String coverurl;
        public int uid;
        public int seconds;
        public String filename;
        public int fileicontype;
        public int framecount;
        /**
         * Kept as a long, unlike the int fields, so large values do not overflow.
         */
        public long size;
        public String session;
        public int coversize;
        public int coverwidth;
        public int coverheight;
        public int width;
        public int height;
        public int status;

        /**
         *自定义字段（非服务器返回）根据这个字段 显示时间
         * 时间格式如 01:36
         */
        public String formatedseconds;

        /**
         * 不是服务器返回字段，标记这个fileList是否是图片上传失败
         * true：图片正在上传中    false：发送失败
         */
        public boolean isUploading = false;
        /**
         * Upload progress for a file still being sent; read it alongside isUploading.
         */
        public int progress;

        /**
         * 自定义字段 表示这个media是服务器返回的，还是本地生成的
         * url 有可能是网络位置 可能也有可能是本地位置 当这个字段为true时，才认定允许的是本地
         * 位置，（如只有filename 和 fileicontype是有的情况下）
         * true:表示是本地文件
         */
        public boolean isLocalUrl = false;

        /**
         * 格式如m594256896803200003_0.jpg
         */
        public String rmid;

        /**
         * 不是服务器返回字段
         * 标记这个fileList中的图片是否发送失败
         */
        public boolean isLocalUnSended = false;

        /**
         * 自定义字段：这个字段表示上传视频信息的状态，对应一个int代码
         */
        public int uploadStatus;

        /**
         * Unlike the outer createTime, this one has no default and stays 0 unless set.
         */
        public long createTime;

        public int index;

        public String uuid;

        /**
         * Prints every field, client-only flags included, for logging.
         */
        @Override
        public String toString() {
            return "FileListBean{" +
                    "id='" + id + '\'' +
                    ", fps=" + fps +
                    ", comefrom=" + comefrom +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", contenttype=" + contenttype +
                    ", coverurl='" + coverurl + '\'' +
                    ", uid=" + uid +
                    ", seconds=" + seconds +
                    ", filename='" + filename + '\'' +
                    ", fileicontype=" + fileicontype +
                    ", framecount=" + framecount +
                    ", size=" + size +
                    ", session='" + session + '\'' +
                    ", coversize=" + coversize +
                    ", coverwidth=" + coverwidth +
                    ", coverheight=" + coverheight +
                    ", width=" + width +
                    ", height=" + height +
                    ", status=" + status +
                    ", formatedseconds='" + formatedseconds + '\'' +
                    ", isUploading=" + isUploading +
                    ", progress=" + progress +
                    ", isLocalUrl=" + isLocalUrl +
                    ", rmid='" + rmid + '\'' +
                    ", isLocalUnSended=" + isLocalUnSended +
                    ", uploadStatus=" + uploadStatus +
                    ", createTime=" + createTime +
                    ", index=" + index +
                    ", uuid='" + uuid + '\'' +
                    '}';
        }

        /**
         * Value matched against contenttype: 5 marks a video file.
         */
        public static final int CONTENT_TYPE_VIDEO = 5;
        /**
         * 6 marks an image file.
         */
        public static final int CONTENT_TYPE_IMAGE = 6;
    }


}
