/*
 * Item types for the group list; each carries the int that getItemType reports.
 */
package app.group.select.item;

public enum GroupItemType {
    GROUP(2);

    public int value;

    GroupItemType(int value) {
        this.value = value;
    }
}
