/*
 * Wraps a group as a multi-type adapter entity. Its item type is the numeric value of type, which
 * defaults to GROUP, so getItemType returns 2 unless type is reassigned.
 */
package app.group.select.item;

import com.oblaria.httpclient.model.response.MailListResp;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GroupItem implements MultiItemEntity {
    public MailListResp.Group group;

    public GroupItem(MailListResp.Group group) {
        this.group = group;
    }

    public GroupItemType type = GroupItemType.GROUP;

    @Override
    public int getItemType() {
        return type.value;
    }
}
