/*
 * Flat list of contact rows that rebuild regroups by group key, sorts, and writes back with a
 * header row at the top of each group. It also records each group's starting row in indexByName
 * and the non-null group names in sectionNames. The catalog adapter uses both of these for section
 * jumps.
 */
package h.a.b.n.contacts.model;

import app.chat.main.feature.home.contacts.adapter.model.index.ContactIndexHelper;
import app.chat.main.feature.home.contacts.adapter.model.item.LastAwareItem;
import app.chat.main.feature.home.contacts.adapter.model.item.SectionHeaderItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;

public class IndexedContactList extends ArrayList<ContactItem> {
    public LinkedList<ContactGroup> groups = new LinkedList<>();
    public LinkedHashMap<String, Integer> indexByName = new LinkedHashMap<>();

    public String[] sectionNames = new String[0];

    public void rebuild() {
        groups.clear();

        {
            // Old headers are dropped first so repeated rebuilds do not stack duplicate headers.
            ListIterator<ContactItem> it = listIterator();
            while (it.hasNext()) {
                ContactItem item = it.next();
                if (item instanceof SectionHeaderItem) {
                    it.remove();
                }
            }
        }

        final ContactIndexHelper indexHelper = new ContactIndexHelper();

        {
            for (ContactItem item : this) {
                ContactGroup newGroup = new ContactGroup(item.getGroupKey());

                // groups stays ordered by the index helper's comparison. A miss returns minus the
                // insertion point minus one, so with groups A and C a new key B yields -2 and is
                // inserted at 1.
                int indexOf = Collections.binarySearch(groups, newGroup, new Comparator<ContactGroup>() {
                    @Override
                    public int compare(ContactGroup g1, ContactGroup g2) {
                        return indexHelper.compare(g1.getGroupName(), g2.getGroupName());
                    }
                });

                ContactGroup group;
                if (indexOf < 0) {
                    group = newGroup;
                    group.add(item);
                    groups.add(-indexOf - 1, group);
                } else {
                    group = groups.get(indexOf);
                    group.add(item);
                }
            }
        }

        indexByName.clear();

        int startPosition = 0;
        {
            ArrayList<String> sections = new ArrayList<>();
            for (ContactGroup group : groups) {
                String name = group.getGroupName();
                // The header is inserted before the size is added, so each recorded start is the
                // header's own row; a group of two items plus its header moves the next start on
                // by three.
                group.addHeader(indexHelper.getIndex(name), startPosition);

                indexByName.put(name, startPosition);

                // A null group name still gets a map entry and its rows, but no catalog section.
                if (name != null) {
                    sections.add(name);
                }

                startPosition += group.size();
            }
            sectionNames = sections.toArray(new String[0]);
        }

        clear();

        {
            for (ContactGroup group : groups) {
                int mSize = group.size();
                for (int i = 0; i < mSize; i++) {
                    ContactItem item = group.get(i);
                    // Only a group's final row is flagged, which lets a row know that it ends its
                    // section.
                    if (item instanceof LastAwareItem) {
                        ((LastAwareItem) item).setLast(i == mSize - 1);
                    }
                    add(item);
                }
            }
        }
    }

    @Override
    public IndexedContactList clone() {
        // super.clone and LinkedList.clone copy the lists but not the ContactGroup or item
        // objects, so the clone and the original share those.
        IndexedContactList clone = (IndexedContactList) super.clone();

        clone.groups = (LinkedList<ContactGroup>) this.groups.clone();

        clone.indexByName = (LinkedHashMap<String, Integer>) this.indexByName.clone();

        clone.sectionNames = this.sectionNames.clone();

        return clone;
    }

    public String[] getSectionNames() {
        return sectionNames;
    }

    public Map<String, Integer> getIndexMap() {
        return indexByName;
    }
}
