/*
 * Loads numbered pages of join requests through GroupApplyListReq and hands each result to the
 * view, filtered by the current key. refresh and search restart at page 1, and loadMore asks for
 * the page after the last one that loaded. detach cancels pending requests tagged with this
 * presenter and drops the view, so late callbacks are ignored.
 */
package lib.main.ui.feature.group.apply.presenter;

import com.oblaria.httpclient.model.request.GroupApplyListReq;
import com.oblaria.httpclient.model.response.GroupApplyListResp;

import java.util.ArrayList;
import java.util.List;

import app.http.HttpManager;
import app.http.callback.ResultCallback;

/**
 * Pages through a group's join requests. The server pages them; the search key filters each page
 * by the applicant's nick or message here, as the request takes no key.
 */
public class GroupApplyListPresenter {

    private GroupApplyListView view;
    /**
     * The last page loaded successfully; it is 0 before any load, so the first loadMore asks for
     * page 1. A failed load leaves it unchanged, so loadMore asks for the same page again.
     */
    private int page;
    private String key;

    public GroupApplyListPresenter(GroupApplyListView view) {
        this.view = view;
    }

    public void refresh() {
        load(1);
    }

    public void search(String key) {
        this.key = key;
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(int page) {
        // The key is captured at send time, so a reply is filtered with, and reported with, the
        // key it was requested for even if search runs again meanwhile.
        String key = this.key;
        new GroupApplyListReq(view.getGroupId(), String.valueOf(page)).setTag(this).enqueue(new ResultCallback<GroupApplyListResp>() {
            @Override
            public void onSuccess(GroupApplyListResp resp) {
                GroupApplyListPresenter.this.page = page;
                if (view != null) view.onLoadSuccess(page, filter(resp.list, key), resp, key);
            }

            @Override
            public void onError(String errorMessage) {
                if (view != null) view.onLoadError(page, errorMessage);
            }
        });
    }

    private static List<GroupApplyListResp.GroupApply> filter(List<GroupApplyListResp.GroupApply> list, String key) {
        // A null or empty key returns the page as the server sent it. Matching lowercases both
        // sides, so the key ABC matches the nick xabcx. A filtered page can be shorter than the
        // server's page, or even empty, while later pages still hold matches.
        if (list == null || key == null || key.isEmpty()) return list;
        List<GroupApplyListResp.GroupApply> out = new ArrayList<>();
        for (GroupApplyListResp.GroupApply a : list) {
            if (contains(a.nick, key) || contains(a.applymsg, key)) out.add(a);
        }
        return out;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }

    public void detach() {
        HttpManager.cancel(this);
        view = null;
    }
}
