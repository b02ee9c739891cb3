package app.event;

import com.oblaria.httpclient.model.response.MediaInfo;

/** A mixed-media message the server has taken. */
public class MediaMessageEvent {
    /**
     * The server's media info for the message, set once at construction.
     */
    public final MediaInfo info;

    public MediaMessageEvent(MediaInfo info) {
        this.info = info;
    }
}
