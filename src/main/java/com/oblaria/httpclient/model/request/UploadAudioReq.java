package com.oblaria.httpclient.model.request;

/** Uploads a voice clip into a chat and sends it as a message (content type 4), as UploadFileReq does. */
public class UploadAudioReq extends UploadFileReq {

    public UploadAudioReq(String chatlinkid, String path, String rmid, String uuid) {
        super(chatlinkid, path, rmid, uuid);
    }

    @Override
    public String getPath() {
        // Only the endpoint differs; fields, the file part and params all come from UploadFileReq.
        return "/mytio/chat/audio/upload.tio_x";
    }
}
