/*
 * Contract for items that expose an index key, a display name and an id.
 */
package h.a.b.n.contacts.model;

public interface NamedItem {
    String getIndexKey();

    String getName();

    String getId();
}
