package app.chat.event;

import com.oblaria.httpclient.model.response.MediaInfo;

/** The files of a mixed-media message were sent again. */
public class FileUpdateEvent {
    /**
     * Final; set once by the poster.
     */
    public final MediaInfo info;

    public FileUpdateEvent(MediaInfo info) {
        this.info = info;
    }
}
