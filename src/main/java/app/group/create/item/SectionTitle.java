/*
 * Holds the text shown in a section header row of the contact list.
 */
package app.group.create.item;

public class SectionTitle {

    public String title;

    public SectionTitle(String title) {
        this.title = title;
    }
}
