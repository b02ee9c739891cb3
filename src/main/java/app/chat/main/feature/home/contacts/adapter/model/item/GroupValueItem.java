package app.chat.main.feature.home.contacts.adapter.model.item;

import h.a.b.n.contacts.model.ContactItem;

/**
 * A row with a number under the contacts: the friend count below the list (TYPE_VALUE), or the
 * note that there are no friends (TYPE_EMPTY). It has no group key, so it sits after the sections
 * and gets neither a heading nor a side-index letter.
 */
public class GroupValueItem extends ContactItem<GroupValueItem> {
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_VALUE = 1;

    public int type;
    public int value;

    public GroupValueItem(int type, int value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public int getViewType() {
        // TYPE_EMPTY gives -1 and every other type gives 2, so neither clashes with a friend's 1.
        return type == TYPE_EMPTY ? -1 : 2;
    }
}
