/*
 * Wraps either a section header or a friend as one list row for a multi-type adapter.
 */
package app.selectfriend.adapter.item;

import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContactItem implements MultiItemEntity {
    public MailListResp.Friend friend;
    public SectionHeader section;

    public ContactItemType itemType;

    @Override
    public int getItemType() {
        // Each constructor sets itemType, so the row's type is 1 for a section header and 2 for a
        // friend.
        return itemType.value;
    }

    public ContactItem(SectionHeader section) {
        this.itemType = ContactItemType.SECTION;
        this.section = section;
    }

    public ContactItem(MailListResp.Friend friend) {
        itemType = ContactItemType.CONTACT;
        this.friend = friend;
    }

}
