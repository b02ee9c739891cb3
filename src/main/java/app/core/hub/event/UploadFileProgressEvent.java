package app.core.hub.event;

import com.oblaria.httpclient.model.response.MediaInfo;

/**
 * Posted on the event bus when the upload state of one file of a message changes; fileInfo
 * carries the file's uploadStatus (0 done, 1 uploading, 2 failed).
 */
public class UploadFileProgressEvent {
    public final MediaInfo.FileListBean fileInfo;

    /**
     * One event per change of one file; listeners read uploadStatus from fileInfo.
     */
    public UploadFileProgressEvent(MediaInfo.FileListBean fileInfo) {
        this.fileInfo = fileInfo;
    }
}
