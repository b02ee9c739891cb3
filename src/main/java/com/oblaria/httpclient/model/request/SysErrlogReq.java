/*
 * Uploads one local file to a fixed error-log path, reading the reply as BaseResp<String>; the
 * file is added under "uploadFile" to the files the base request supplies.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

/**
 * 上传日志
 */
public class SysErrlogReq extends BaseReq<String> {

    private String filePath;

    public SysErrlogReq(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Type getResponseType() {
        // The anonymous subclass keeps the full generic type, which a plain class literal would
        // erase.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, File> getFiles() {
        TmdMap<String, File> files = super.getFiles();
        // A null path throws NullPointerException here, not in the constructor.
        files.append("uploadFile", new File(filePath));
        return files;
    }

    @Override
    public String getUrl() {
        return "/mytio/sys/errlog.tio_x";
    }
}
