package app.chat.main.feature.home.contacts.adapter.model.item;

import app.mail.friend.item.FriendItem;
import h.a.b.n.contacts.model.ContactItem;

/**
 * One friend of the contacts list, filed under its index letter and sorted by name.
 */
public class FriendContactItem extends ContactItem<FriendContactItem> implements LastAwareItem {
    public final FriendItem friend;
    public boolean last;

    public FriendContactItem(FriendItem friend) {
        this.friend = friend;
    }

    @Override
    public int getViewType() {
        // Friends are type 1; GroupValueItem uses -1 and 2.
        return 1;
    }

    /** "A" to "Z" from the friend's index letter, anything else "#". */
    @Override
    public String getGroupKey() {
        String key = friend.getIndexKey();
        // Only a single-character key can be a letter, so "ab" files under "#".
        if (key != null && key.length() == 1) {
            char c = Character.toUpperCase(key.charAt(0));
            // An accented letter such as "é" falls outside A to Z and files under "#".
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    @Override
    public int compareTo(FriendContactItem another) {
        // A null name sorts as empty, ahead of any other name.
        String name = friend.getName() == null ? "" : friend.getName();
        String other = another.friend.getName() == null ? "" : another.friend.getName();
        // Case is ignored, so "alice" and "Alice" tie.
        return name.compareToIgnoreCase(other);
    }

    @Override
    public void setLast(boolean last) {
        this.last = last;
    }
}
