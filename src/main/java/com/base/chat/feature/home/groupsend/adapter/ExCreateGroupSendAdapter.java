/*
 * Feeds the group-send adapter from a raw list of groups. setGroups is the entry point: it records
 * the total, passes the keyword on, rebuilds one ContactListItem per group, sends the keys of
 * indexMap to the catalog view when one is set, then replaces the adapter data with the rebuilt
 * items.
 */
package com.base.chat.feature.home.groupsend.adapter;

import com.base.chat.widget.ContactsCatalogView;
import com.oblaria.httpclient.model.response.MailListResp;

import app.group.create.item.ContactListItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExCreateGroupSendAdapter extends CreateGroupSendAdapter {

    public ContactsCatalogView catalogView;//index

    public LinkedHashMap<String, Integer> indexMap = new LinkedHashMap<>();
    public List<ContactListItem> items = new ArrayList<>();
    public int totalCount = 0;

    /**
     * A null list gives an empty item list; indexMap and items are cleared on each call, so
     * earlier contents never carry over.
     */
    public final void buildItems(List<MailListResp.Group> data, boolean sortContacts) {
        if (null == data) {
            data = new ArrayList<>(0);
        }
        indexMap.clear();
        items.clear();
        final int size = data.size();
        MailListResp.Group group;
        for (int i = 0; i < size; i++) {
            group = data.get(i);
            items.add(new ContactListItem(group));
        }
    }

    public void setGroups(List<MailListResp.Group> data, String keyword, boolean sortContacts) {
        // A null list counts as zero groups, as in buildItems.
        totalCount = null == data ? 0 : data.size();
        setKeyword(keyword);
        buildItems(data, sortContacts);
        // index
        if (null != catalogView) {
            // Converts the index keys to an array in insertion order, since indexMap is a
            // LinkedHashMap.
            catalogView.setCatalog(indexMap.keySet().toArray(new String[0]));
        }
        // data
        setNewData(items);
    }

}
