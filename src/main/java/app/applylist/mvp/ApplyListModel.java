/*
 * Model contract that loads the apply list asynchronously and reports it through a callback.
 */
package app.applylist.mvp;

import com.oblaria.httpclient.model.response.ApplyListResp;

import app.base.mvp.AsyncPresenter;

public abstract class ApplyListModel extends AsyncPresenter {

    public abstract void loadApplyList(Callback<ApplyListResp> callback);

}
