package app.chat.main.feature.home.contacts.adapter.model.item;

/**
 * A row that is told whether it is the last of its section, to leave out its divider.
 */
public interface LastAwareItem {
    /**
     * True for the last row of its section, which then shows no divider.
     */
    void setLast(boolean last);
}
