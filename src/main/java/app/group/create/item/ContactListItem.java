/*
 * Wraps one row of the contact list for a multi-type adapter: either a section header or a contact
 * backed by a friend or a group. getItemType reports the enum's numeric code so the adapter can
 * tell row kinds apart.
 */
package app.group.create.item;

import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContactListItem implements MultiItemEntity {

    public ItemType type;
    public SectionTitle section;
    public MailListResp.Friend friend;
    public MailListResp.Group group;
    /**
     * Every constructor leaves this true; only later code can mark a row unselectable.
     */
    public boolean selectable = true;

    public ContactListItem(SectionTitle section) {
        this.type = ItemType.SECTION;
        this.section = section;
    }

    public ContactListItem(MailListResp.Friend friend) {
        this.type = ItemType.CONTACT;
        this.friend = friend;
    }

    /**
     * Group rows are typed CONTACT as well, so they differ from friend rows only by which field is
     * set.
     */
    public ContactListItem(MailListResp.Group group) {
        this.type = ItemType.CONTACT;
        this.group = group;
    }

    @Override
    public int getItemType() {
        return type.value;
    }
}
