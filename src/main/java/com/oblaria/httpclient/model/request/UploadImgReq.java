package com.oblaria.httpclient.model.request;

/** Uploads a picture into a chat and sends it as a message (content type 6), as UploadFileReq does. */
public class UploadImgReq extends UploadFileReq {

    public UploadImgReq(String chatlinkid, String path, String rmid, String uuid) {
        super(chatlinkid, path, rmid, uuid);
    }

    @Override
    public String getPath() {
        // Only the endpoint differs; the file part and params are UploadFileReq's.
        return "/mytio/chat/img/upload.tio_x";
    }
}
