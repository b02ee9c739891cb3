/*
 * Declares the three asynchronous operations the create-group controller needs: the member limit,
 * the friend list for a keyword, and group creation. Each reports through an
 * AsyncPresenter.Callback.
 */
package app.group.create.mvp;

import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.oblaria.httpclient.model.response.CreateGroupResp;
import com.oblaria.httpclient.model.response.MailListResp;

import java.util.List;

import app.base.mvp.AsyncPresenter;
import app.base.mvp.AsyncPresenter.Callback;

public abstract class CreateGroupModel extends AsyncPresenter {

    public abstract void fetchLimit(Callback<CreateGroupLimitResp> c);

    public abstract void fetchFriends(String keyword, Callback<List<MailListResp.Friend>> c);

    public abstract void createGroup(String name, String ids, Callback<CreateGroupResp> c);
}
