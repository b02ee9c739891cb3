/*
 * Holds one section's title string for a contact-list header row.
 */
package app.selectfriend.adapter.item;

public class SectionHeader {
    public String title;

    public SectionHeader(String title) {
        this.title = title;
    }
}
