package app.group.forbidden;

import com.oblaria.httpclient.model.response.ForbiddenUserListResp;

import app.base.mvp.AsyncPresenter;

import java.util.List;

/**
 * Model for the muted-member list; isShowDialog goes to the async base.
 */
public abstract class ForbiddenModel extends AsyncPresenter
{
    public ForbiddenModel(boolean isShowDialog)
    {
        super(isShowDialog);
    }

    /**
     * Converts the given beans into list items.
     *
     * @param silentBeanList the silent bean list
     * @return the list
     */
    public abstract List<ForbiddenUserItem> convertToItems(
            List<ForbiddenUserListResp.ListBean> silentBeanList
    );

}
