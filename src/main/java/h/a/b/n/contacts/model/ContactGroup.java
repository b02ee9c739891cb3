/*
 * One section of the contact list: a named run of items that addHeader sorts by their compareTo
 * and then prefixes with a section header when an index label exists.
 */
package h.a.b.n.contacts.model;

import app.chat.main.feature.home.contacts.adapter.model.item.SectionHeaderItem;

import java.util.ArrayList;
import java.util.Collections;

public class ContactGroup extends ArrayList<ContactItem> {
    public final String name;

    public ContactGroup(String key) {
        this.name = key;
    }

    public void addHeader(String index, int position) {
        Collections.sort(this);

        if (index != null) {
            add(0, new SectionHeaderItem(index));
        }
    }

    public String getGroupName() {
        return name;
    }
}
