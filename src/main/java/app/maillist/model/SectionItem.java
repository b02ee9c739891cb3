/*
 * Mail list row: either a section header labelled with its chat type's text, or a wrapped friend
 * or group entry.
 */
package app.maillist.model;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class SectionItem extends SectionMultiEntity<MailListItem> {

    public int index;
    public int count;
    public int level;

    public ChatType type;
    public ChatType itemType;

    public SectionItem(ChatType type, int index, int count, int level) {
        super(true, type.text);
        this.type = type;
        this.index = index;
        this.count = count;
        this.level = level;
    }

    @Override
    public int getItemType() {
        // Headers leave itemType null and report 0; a GROUP entry reports 2.
        return itemType != null ? itemType.value : 0;
    }

    public SectionItem(MailListItem data, ChatType itemType) {
        super(data);
        this.itemType = itemType;
    }
}
