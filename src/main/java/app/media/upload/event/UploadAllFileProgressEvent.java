package app.media.upload.event;

import com.oblaria.httpclient.model.response.MediaInfo;

/**
 * Posted on the event bus when every file of a message has been uploaded.
 */
public class UploadAllFileProgressEvent {
    /**
     * Media of the message whose files have all been uploaded.
     */
    public final MediaInfo mediaInfo;

    public UploadAllFileProgressEvent(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
