/*
 * Loads the members of the view's group for @-mention, optionally filtered by a keyword, and drops
 * the current user from the result. It hands the remaining members to the view together with the
 * keyword. Both search and refresh end in loadUsers, which sends one request per call. A response
 * reaches the view only if the view is still attached.
 */
package app.group.at.presenter;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.AtGroupUserListReq;
import com.oblaria.httpclient.model.response.AtGroupUserListResp;

import app.common.util.TextChecks;
import app.base.util.ToastUtils2;
import app.chat.context.UserIdProvider;
import app.http.callback.ResultCallback;
import app.download.StringUtils;

import java.util.ListIterator;

public class AtPresenterImpl extends AtPresenter {

    /**
     * 当前用户id，自己不能@自己
     */
    public final String requestId = String.valueOf(UserIdProvider.getUserId());

    public AtPresenterImpl(AtView view) {
        super(new AtModelImpl(), view, false);
    }

    public void refresh() {
        getView().showLoading();

        getView().hideLoading();
        getView().resetState();
        // Sends the same request as an empty search, with a null key.
        loadUsers(null);
    }

    public void search(CharSequence s) {
        // Null or empty input becomes a null key.
        if (TextChecks.isEmpty(s)) {
            loadUsers(null);
        } else {
            loadUsers(s.toString());
        }
    }

    /**
     * 加载过滤后的用户
     *
     * @param key 过滤内容
     */
    public final void loadUsers(final String key) {
        BaseReq<AtGroupUserListResp> req = new AtGroupUserListReq(getView().getGroupId(), key);
        req.setTag(this);
        req.enqueue(new ResultCallback<AtGroupUserListResp>() {

            @Override
            public void onSuccess(AtGroupUserListResp data) {
                //移除自己
                removeSelf(data);

                // The view may be detached by the time the response arrives, so late results are
                // dropped. The key goes along with the list so the view can highlight matches.
                if (AtPresenterImpl.this.getView() != null) AtPresenterImpl.this.getView().showUserList(data, key);
            }

            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            /**
             * 排除自己
             */
            public final void removeSelf(AtGroupUserListResp data) {
                // A null or empty response needs no filtering.
                if (data == null || data.isEmpty()) return;

                // Removal goes through the iterator so the list can shrink while it is walked.
                // Every matching entry is removed, including duplicates of the current user.
                ListIterator listIterator = data.listIterator();
                while (listIterator.hasNext()) {
                    AtGroupUserListResp.List list = (AtGroupUserListResp.List) listIterator.next();
                    // Both sides are compared as strings: a uid of 1024 becomes "1024" and matches
                    // a requestId of "1024".
                    if (StringUtils.equals(String.valueOf(list.uid), requestId)) {
                        listIterator.remove();
                    }
                }
            }
        });
    }

}
