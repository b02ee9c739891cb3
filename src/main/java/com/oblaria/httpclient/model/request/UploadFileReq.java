/*
 * Describes a multipart chat upload: getFileParams adds the file at path under uploadFile, and
 * getParams adds chatlinkid, uuid and, if set, rmid, both on top of the maps BaseReq returns so
 * base entries are kept. The reply data is read as a plain String. The audio, image and video
 * requests change only the path and send these same parts.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.io.File;
import java.lang.reflect.Type;

/** Uploads a file into a chat and sends it as a message (content type 3); uuid ties it to the local copy. */
public class UploadFileReq extends BaseReq<String> {
    private final String chatlinkid, path, rmid, uuid;

    public UploadFileReq(String chatlinkid, String path, String rmid, String uuid) {
        this.chatlinkid = chatlinkid;
        this.path = path;
        this.rmid = rmid;
        this.uuid = uuid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, File> getFileParams() {
        TmdMap<String, File> files = super.getFileParams();
        files.add("uploadFile", new File(path));
        return files;
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("chatlinkid", chatlinkid);
        params.add("uuid", uuid);
        // rmid is left out when null, while chatlinkid and uuid are added whatever their value.
        if (rmid != null) params.add("rmid", rmid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/file/upload.tio_x";
    }
}
