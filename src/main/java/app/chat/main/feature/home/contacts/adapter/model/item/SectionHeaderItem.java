/*
 * Heading row with view type 0 whose group key is its own letter, the same key FriendContactItem
 * returns for the friends under that letter.
 */
package app.chat.main.feature.home.contacts.adapter.model.item;

import h.a.b.n.contacts.model.ContactItem;

/**
 * The letter heading a section of the contacts list.
 */
public class SectionHeaderItem extends ContactItem<SectionHeaderItem> {
    public final String index;

    public SectionHeaderItem(String index) {
        this.index = index;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String getGroupKey() {
        return index;
    }
}
