/*
 * Drives the transfer screen. It tracks the current page and search keyword, loads member pages
 * into the view's adapter, and runs the confirm-then-transfer flow. loadPage does nothing while
 * the adapter is null, so loadInitial first has the view build its list. A first page replaces the
 * list and later pages add to it. A successful transfer closes the hosting activity.
 */
package transfergroup.mvp;

import android.app.Activity;
import android.view.View;

import com.app.common.mvp.BaseModel;
import app.base.util.ToastUtils2;
import app.dialog.action.ConfirmDialog;
import app.http.callback.ResultCallback;
import com.base.chat.feature.group.transfergroup.fragment.adapter.TransferGroupAdapter;
import com.oblaria.httpclient.model.response.ChangeOwnerResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import java.util.Locale;

public class TransferGroupPresenter extends TransferGroupPresenterBase {

    /**
     * Starts at 0 and becomes 1 once loadInitial runs; loadNextPage pre-increments it.
     */
    public int page = 0; // 当前页
    public String keyword = null; // 当前查找关键字

    public TransferGroupPresenter(TransferGroupView view) {
        super(new TransferGroupModelImpl(), view);
    }

    public void loadInitial() {
        getView().initRecyclerView(); // 初始化列表
        loadPage(null, 1); // 从第一页开始
    }

    /**
     * Records the page and keyword before the request, so that loadNextPage and a failed request
     * can adjust them.
     */
    public void loadPage(String keyword, int page) {
        this.page = page;
        this.keyword = keyword;

        TransferGroupAdapter adapter = getView().getTransferAdapter();
        if (adapter == null) return;

        // 获取数据
        getModel().fetchGroupUsers(String.valueOf(page), getView().getGroupId(), keyword, new ResultCallback<GroupUserListResp>() {


            @Override
            public void onSuccess(GroupUserListResp resp) {
                if (resp.firstPage) { // 第一页展示
                    adapter.setFilteredData(resp, keyword);
                } else { // 下一页展示
                    adapter.setData(resp, keyword);
                }
                // 完成
                if (resp.lastPage) {
                    // The last page stops further load-more; otherwise the adapter may ask for the
                    // next page.
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String s) {
                if (page > 1) {
                    // The increment is undone only if no newer request has moved the page on. For
                    // example, if page 3 fails while the field still reads 3, it drops back to 2,
                    // and the next scroll asks for page 3 again.
                    if (TransferGroupPresenter.this.page == page) {
                        TransferGroupPresenter.this.page = page - 1;
                    }
                    adapter.loadMoreFail();
                }
            }
        });
    }


    public void loadNextPage() {
        // The page is raised before the request; a failed request lowers it again, so the next
        // attempt asks for the same page.
        loadPage(keyword, ++page);
    }

    public void search(String keyword) {
        loadPage(keyword, 1);
    }

    public void showTransferConfirm(int userId, String nick) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(
                String.format(Locale.getDefault(), "确定选择 %s 为新群主？你将自动转为普通成员", nick));
        builder.setPositiveText("确定");
        builder.setNegativeText("取消");
        builder.setListener(new ConfirmDialog.ActionListener() {
            @Override
            public void onConfirm(View view, ConfirmDialog dialog) {
                confirmTransferOwner(userId, dialog);
            }

            @Override
            public void onCancel(View view, ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        ConfirmDialog dialog = builder.build();
        dialog.show(getView().getActivity());
    }

    /**
     * On failure only a toast is shown and the dialog stays open, so the user can retry or cancel.
     */
    public final void confirmTransferOwner(int userId, ConfirmDialog dialog) {
        getModel().transferOwner(getView().getGroupId(), userId, new BaseModel.Callback<ChangeOwnerResp>() {
            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                ToastUtils2.show(msg);
            }

            @Override
            public void onSuccess(ChangeOwnerResp data) {
                dialog.dismiss(); // 关闭

                // The view or its activity may be gone by the time the response arrives, so each
                // is checked before the activity is finished.
                if (TransferGroupPresenter.this.getView() != null) {

                    Activity activity = TransferGroupPresenter.this.getView().getActivity();

                    if (activity != null) {

                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.finish();
                        }
                    }
                }
            }
        });
    }




}
