package app.chat.common.event;

/**
 * A link in a message text was tapped; source tells which screen's text it was in.
 */
public class MsgLinkEvent {
    public final String url;
    public final String source;

    public MsgLinkEvent(String url, String source) {
        // The fields are final, and subscribers read them directly.
        this.url = url;
        this.source = source;
    }
}
