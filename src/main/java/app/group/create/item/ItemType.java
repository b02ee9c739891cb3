/*
 * Numeric row-kind codes: 1 for section headers, 2 for contacts.
 */
package app.group.create.item;

public enum ItemType {
    SECTION(1),
    CONTACT(2);

    ItemType(int value) {
        this.value = value;
    }

    public int value;
}
