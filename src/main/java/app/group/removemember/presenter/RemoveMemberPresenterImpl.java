/*
 * Loads the group's members page by page, filtered by a search key, into the view's adapter, and
 * removes the selected ones. init ties the adapter's selection to the confirm label and loads the
 * first page. search restarts at page 1 and loadMore asks for the next page. The page and key
 * fields are shared with the response callback, so each reply either fills or extends the list.
 * bindConfirmView must be given a TextView before the count label and the removal click work.
 */
package app.group.removemember.presenter;

import android.widget.TextView;

import com.oblaria.httpclient.model.response.GroupUserListResp;

import java.util.Locale;

import app.base.util.ToastUtils2;
import app.download.StringUtils;

/**
 * Pages through the group's members (searched by a key) and removes the picked ones with the
 * title bar's confirm.
 */
public class RemoveMemberPresenterImpl extends RemoveMemberPresenter {

    /**
     * Last page asked for. loadMore adds one to it, so after page 2 it asks for page 3.
     */
    private int page;
    private String keyword;

    public RemoveMemberPresenterImpl(RemoveMemberView view) {
        super(new RemoveMemberModelImpl(), view);
    }

    public void init() {
        getView().initList();
        getView().getAdapter().setSelectionListener(uids -> updateConfirm(uids.size()));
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
        getModel().fetchGroupUsers(String.valueOf(page), getView().getGroupId(), keyword, new RemoveMemberModel.Callback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp resp) {
                // The screen may have closed while the request was in flight. Without this check
                // the adapter calls would act on a view that is gone.
                if (getView() == null || getView().getAdapter() == null) return;
                // The server's firstPage flag decides between replacing and appending, not the
                // page number asked for. The key is passed along with the new data.
                if (resp.firstPage) getView().getAdapter().setNewDataWithKeyword(resp.list, keyword);
                else getView().getAdapter().addData(resp.list);
                // lastPage stops further load-more requests. Otherwise the adapter's loading state
                // is ended so it can ask again.
                if (resp.lastPage) getView().getAdapter().loadMoreEnd(); else getView().getAdapter().loadMoreComplete();
            }
        });
    }

    private TextView confirm;

    public void bindConfirmView(TextView confirm) {
        this.confirm = confirm;
        // Shows the bare label until a selection arrives. With n picked members the label gets a
        // "(n)" suffix, so 3 shows as "(3)".
        updateConfirm(0);
        confirm.setOnClickListener(v -> {
            // Nothing is sent when no member is picked. The selected uids are joined into one
            // string for removeMember.
            if (getView() != null && !getView().getAdapter().getSelectedUids().isEmpty())
                removeMember(StringUtils.join(getView().getAdapter().getSelectedUids()));
        });
    }

    private void updateConfirm(int count) {
        if (confirm != null) confirm.setText(count == 0 ? "删除" : String.format(Locale.getDefault(), "删除(%d)", count));
    }

    /** Removes the members (uids joined with ","), then closes the screen. */
    public void removeMember(String uids) {
        // The trailing false is passed to kickMember as given. On success the screen closes; on
        // error only the message is shown.
        getModel().kickMember(uids, getView().getGroupId(), new RemoveMemberModel.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils2.show("已移出群聊");
                if (getView() != null) getView().getActivity().finish();
            }

            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }
        }, false);
    }
}
