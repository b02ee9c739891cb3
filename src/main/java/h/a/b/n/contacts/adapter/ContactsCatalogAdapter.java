/*
 * Shows an IndexedContactList in a ListView through four registered holder types and keeps a side
 * section catalog in step with it. setItems passes the list's section names to the catalog once
 * bindCatalog has stored it. A touch on the catalog looks the section up in the list's index map
 * and scrolls the ListView to that row. updateGroupValue writes a number into the first value-type
 * GroupValueItem and redraws.
 */
package h.a.b.n.contacts.adapter;

import android.content.Context;
import android.widget.ListView;

import com.base.chat.widget.ContactsCatalogView;

import app.chat.main.feature.home.contacts.adapter.holder.ContactHolder;
import app.chat.main.feature.home.contacts.adapter.holder.EmptyHolder;
import app.chat.main.feature.home.contacts.adapter.holder.FooterHolder;
import app.chat.main.feature.home.contacts.adapter.holder.HeaderHolder;
import h.a.b.n.contacts.model.ContactItem;
import h.a.b.n.contacts.model.IndexedContactList;
import app.chat.main.feature.home.contacts.adapter.model.item.GroupValueItem;
import app.common.core.util.CollectionUtils;

import java.util.ArrayList;

public class ContactsCatalogAdapter extends MultiTypeAdapter {

    /**
     * Null until bindCatalog runs, and setItems skips the section refresh while it is null, so
     * binding after setItems leaves the catalog without sections until the next setItems.
     */
    public ContactsCatalogView catalogView;

    public ContactsCatalogAdapter(Context context) {
        super(context);
        registerViewType(1, ContactHolder.class);
        registerViewType(-1, EmptyHolder.class);
        registerViewType(0, HeaderHolder.class);
        registerViewType(2, FooterHolder.class);
    }
    @Override
    public void setItems(IndexedContactList items) {
        super.setItems(items);

        if (catalogView != null) {
            String[] sectionNames = items.getSectionNames();
            catalogView.setSections(sectionNames);
        }
    }

    public void bindCatalog(ContactsCatalogView catalog, final ListView listView) {
        catalogView = catalog;
        catalogView.setOnTouchChangedListener(new ContactsCatalogView.OnTouchChangedListener() {
            @Override
            public void onTouchChanged(String section) {
                // The map holds each section's header row in the flattened list; a first group of
                // three items plus its header puts the second section at 4.
                Integer index = getItems().getIndexMap().get(section);
                if (index == null) {
                    return;
                }
                if (index >= 0 && index < listView.getCount()) {
                    // List positions count the header views above the adapter's rows.
                    listView.setSelection(index + listView.getHeaderViewsCount());
                }
            }
        });
    }

    public void updateGroupValue(int value) {
        ArrayList<ContactItem> items = getItems();
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // Stops at the first GroupValueItem of TYPE_VALUE, so later ones are left unchanged, and
        // nothing is redrawn when no such item exists.
        for (int i = 0, size = items.size(); i < size; i++) {
            ContactItem item = items.get(i);
            if (item instanceof GroupValueItem) {
                GroupValueItem groupValueItem = (GroupValueItem) item;
                if (groupValueItem.type == GroupValueItem.TYPE_VALUE) {
                    groupValueItem.value = value;
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
