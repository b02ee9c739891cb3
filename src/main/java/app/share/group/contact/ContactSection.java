/*
 * List entry for a sectioned contact list, either a section header for a ContactType or a row
 * wrapping a ContactSource.
 */
package app.share.group.contact;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class ContactSection extends SectionMultiEntity<ContactSource> {
    public ContactType type;
    public int position;
    public int count;
    public int index;
    /**
     * 当前是轮廓条目
     */
    public ContactSection(ContactType type, int position, int count, int index) {
        super(true, type.text);
        this.type = type;
        this.position = position;
        this.count = count;
        this.index = index;
    }

    /**
     * Row entries set only itemType; the header fields stay at their defaults.
     */
    public ContactSection(ContactSource source, ContactType type) {
        super(source);
        this.itemType = type;
    }

    public ContactType itemType;

    /**
     * Rows report their type's value, 1 for a friend or 2 for a group; header entries leave
     * itemType null and report 0 even though their type field is set.
     */
    @Override
    public int getItemType() {
        if (itemType != null) {
            return itemType.value;
        }
        return 0;
    }
}
