/*
 * Base type for contact list rows, giving each a view type and an optional group key.
 */
package h.a.b.n.contacts.model;

public abstract class ContactItem<T extends ContactItem> implements Comparable<T> {

    @Override
    public int compareTo(T another) {
        return 0;
    }

    public abstract int getViewType();

    public String getGroupKey() {
        return null;
    }
}
