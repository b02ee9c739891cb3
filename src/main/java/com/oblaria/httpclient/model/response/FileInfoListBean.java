/*
 * Pairs a FileBean with an int content type.
 */
package com.oblaria.httpclient.model.response;

// 文件信息返回
public class FileInfoListBean {
    public FileBean file;
    public int contenttype;
}
