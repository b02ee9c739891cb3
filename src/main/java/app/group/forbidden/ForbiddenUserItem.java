/*
 * Wraps one ForbiddenUserInfo as a list entry whose type is always TYPE_USER, the only type the
 * adapter registers a layout for.
 */
package app.group.forbidden;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ForbiddenUserItem implements MultiItemEntity
{
    public static final int TYPE_USER = 1;

    public final ForbiddenUserInfo user;
    public final int itemType;

    public ForbiddenUserItem(ForbiddenUserInfo user)
{
        this.user = user;
        this.itemType = TYPE_USER;
    }

    public ForbiddenUserInfo getUser()
{
        return user;
    }

    @Override
    public int getItemType()
    {
        return itemType;
    }
}
