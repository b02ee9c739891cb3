/*
 * Drives the paged group-send list. It asks the model for a page, then replaces the view's list
 * when the server reports the first page and appends to it otherwise. It tracks a page counter so
 * that loading more, and rolling back after a failure, stay consistent. Deletion runs behind a
 * loading dialog and tells the view which id was removed. A GroupFlag event only sets a flag, and
 * the reload waits until refreshIfNeeded is called.
 */
package app.groupsend.list

import com.oblaria.httpclient.model.response.GroupSendListResp
import app.base.chat.feature.home.main.event.GroupFlag
import app.base.mvp.AsyncPresenter.Callback
import app.base.util.ToastUtils2
import app.ui.dialog.LoadingDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupSendPresenter(view: GroupSendView) : GroupSendBasePresenter(GroupSendModelImpl(), view) {

    /**
     * Holds the page last requested by loadNextPage or reset by a first-page reply, starting at 1.
     */
    private var page: Int = 1
    private var needsRefresh: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupSendSuccessEvent(event: GroupFlag) {
        needsRefresh = event.enabled
    }

    fun loadGroupSends(page: Int, status: String) {
        getModel()?.fetchGroupSends(page, status, object : Callback<GroupSendListResp>() {

            override fun onSuccess(body: GroupSendListResp?) {
                val list = body?.list
                // Missing flags count as false, so a body without them is treated as a middle page
                // and appended.
                val isFirstPage = body?.firstPage ?: false
                val isLastPage = body?.lastPage ?: false
                if (isFirstPage) {
                    resetPage(1)
                    getView()?.showGroupSends(true, list)
                    // A one-page result also tells the view there is nothing more to load, passing
                    // no extra items.
                    if (isLastPage) {
                        getView()?.appendGroupSends(true, true, null)
                    }
                } else {
                    getView()?.appendGroupSends(true, isLastPage, list)
                }
            }

            override fun onError(message: String?) {
                super.onError(message)
                // The counter rolls back only if the failed page is still the newest one
                // requested. For example, with the counter at 4 after a failed page-4 load, it
                // returns to 3, so the next loadNextPage asks for 4 again.
                if (page > 1 && page == this@GroupSendPresenter.page) {
                    resetPage(page - 1)
                }
                // The view stops its refresh or marks the page failed, and the error is shown.
                if (page > 1) getView()?.appendGroupSends(false, false, null)
                else getView()?.showGroupSends(false, null)
                ToastUtils2.show(message)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    /**
     * 删除群发
     *
     * @param id     群发id
     * @param status 当前展示群发的状态
     */
    fun deleteGroupSend(id: String?, status: String) {
        LoadingDialog.show(getView()?.getActivity(), "删除中...")
        getModel()?.deleteGroupSend(id, object : Callback<String>() {

            override fun onSuccess(body: String?) {
                super.onSuccess(body)
                getView()?.onGroupSendDeleted(id)
            }

            override fun onError(message: String?) {
                super.onError(message)
                ToastUtils2.show(message)
            }

            override fun onFinish() {
                super.onFinish()
                LoadingDialog.dismiss()
            }
        })
    }

    fun refresh(status: String) {
        getView()?.showLoading()
        loadFirstPage(status)
    }

    /**
     * 加载更多
     */
    fun loadNextPage(status: String) {
        // The counter moves before the request and is rolled back on error, so a failed load
        // retries that page next time.
        loadGroupSends(++page, status)
    }

    fun refreshIfNeeded(status: String) {
        if (needsRefresh) {
            // The flag is cleared first, so a second call made before another event does nothing.
            needsRefresh = false
            loadGroupSends(1, status)
        }
    }

    fun loadFirstPage(status: String) {
        loadGroupSends(1, status)
    }

    fun setPage(page: Int) {
        this.page = page
    }

    fun resetPage(page: Int) {
        this.page = page
    }
}
