/*
 * Holds either an indexed contact list or a plain text, and hasItem tells which constructor built
 * it.
 */
package app.mail.friend.item;

import h.a.b.n.contacts.model.IndexedContactList;

public class ItemResult {
    public String text;
    public IndexedContactList item;
    public boolean hasItem;

    public ItemResult(IndexedContactList item, int level) {
        this.item = item;
        this.hasItem = true;
    }

    public ItemResult(String text) {
        this.text = text;
        this.hasItem = false;
    }
}
