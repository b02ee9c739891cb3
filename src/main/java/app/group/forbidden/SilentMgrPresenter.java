package app.group.forbidden;

import com.oblaria.httpclient.model.request.ForbiddenReq;
import com.oblaria.httpclient.model.response.ForbiddenResp;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;

import app.message.menu.MessageMenuHelper;
import app.http.callback.ResultCallback;

/** Pages through a group's muted members (searched by a key) and unmutes one. */
public class SilentMgrPresenter extends ForbiddenPresenter {

    private final MessageMenuHelper list = new MessageMenuHelper();
    private int page;
    private String keyword;

    public SilentMgrPresenter(ForbiddenView view) {
        super(new ForbiddenModelImpl(), view, false);
    }

    public void loadData() {
        getView().showEmpty();
        search(null);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(int page) {
        this.page = page;
        String key = keyword;
        list.getModel().fetchForbiddenUsers(String.valueOf(page), getView().getGroupId(), key, new ResultCallback<ForbiddenUserListResp>() {
            @Override
            public void onSuccess(ForbiddenUserListResp resp) {
                if (getView() != null) getView().onDataLoaded(page, getModel().convertToItems(resp.getList()), resp, key);
            }

            @Override
            public void onError(String errorMessage) {
                // The page that failed is asked for again by the next load.
                SilentMgrPresenter.this.page = page - 1;
                if (getView() != null) getView().showError(page, errorMessage);
            }
        });
    }

    /** Unmutes the member; its row at the position goes. */
    public void removeUser(ForbiddenUserInfo user, int position) {
        new ForbiddenReq(String.valueOf(user.getRawBean().getBanType()), null, user.getRawBean().getUid(), getView().getGroupId(), "2")
                .setTag(this).enqueue(new ResultCallback<ForbiddenResp>() {
            @Override
            public void onSuccess(ForbiddenResp data) {
                if (getView() != null) getView().onPageEnd(position);
            }

            @Override
            public void onError(String errorMessage) {
                if (getView() != null) getView().showError(0, errorMessage);
            }
        });
    }

    @Override
    public void detach() {
        list.detach();
        app.http.HttpManager.cancel(this);
        super.detach();
    }
}
