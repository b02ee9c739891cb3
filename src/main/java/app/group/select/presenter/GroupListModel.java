/*
 * Abstract model whose single operation loads groups for a keyword and reports them through an
 * async callback.
 */
package app.group.select.presenter;

import com.oblaria.httpclient.model.response.MailListResp;

import app.base.mvp.AsyncPresenter;

import java.util.List;

public abstract class GroupListModel extends AsyncPresenter {

    public abstract void loadGroups(String keyword, Callback<List<MailListResp.Group>> callback);
}
