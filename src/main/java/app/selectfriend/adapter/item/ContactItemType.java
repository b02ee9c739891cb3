/*
 * Row kinds, each carrying the integer code returned as the adapter item type.
 */
package app.selectfriend.adapter.item;

public enum ContactItemType {
    SECTION(1),
    CONTACT(2);
   public int value;

    ContactItemType(int value) {
        this.value = value;
    }
}
