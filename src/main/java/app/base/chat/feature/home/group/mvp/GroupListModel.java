/*
 * Contract for a data source that delivers the group list asynchronously through a callback, or a
 * failure message.
 */
package app.base.chat.feature.home.group.mvp;

import com.oblaria.httpclient.model.response.MailListResp;

import app.base.mvp.AsyncPresenter;

import java.util.List;

public abstract class GroupListModel extends AsyncPresenter {
    public abstract void loadGroups(AsyncPresenter.Callback<List<MailListResp.Group>> callback);
}
