/*
 * Model contract for discovery tabs: one asynchronous call that delivers the tab list to a
 * callback.
 */
package h.a.b.n.discover.presenter;

import com.oblaria.httpclient.model.response.TabDisCoverListResp;

import app.base.mvp.AsyncPresenter;

import java.util.List;

public abstract class DiscoverTabPresenter extends AsyncPresenter {

    public abstract void loadTabs(AsyncPresenter.Callback<List<TabDisCoverListResp>> callback);
}
