package app.chat.main.event;

/**
 * The discovery list was loaded: the tag (a picture url) of its first entry, null when it is empty.
 */
public class MainDiscoverChangeEvent {
    public final String tag;

    public MainDiscoverChangeEvent(String tag) {
        // Null means the discovery list is empty.
        this.tag = tag;
    }
}
