package com.oblaria.httpclient.model.request;

/** Uploads a video into a chat and sends it as a message (content type 5), as UploadFileReq does. */
public class UploadVideoReq extends UploadFileReq {

    public UploadVideoReq(String chatlinkid, String path, String rmid, String uuid) {
        super(chatlinkid, path, rmid, uuid);
    }

    @Override
    public String getPath() {
        // Only the endpoint differs; the file part and params are UploadFileReq's.
        return "/mytio/chat/video/upload.tio_x";
    }
}
