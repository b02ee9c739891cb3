/*
 * Loads a paged GIF list, uploads new GIF files and deletes a GIF, pushing the results into the
 * view's adapter and refresh layout. loadGifs moves the shared page counter before each request
 * and moves it back when a later page fails or comes back empty. Page 1 replaces the adapter data,
 * with an "add" tile first; later pages append. A successful upload or delete calls autoRefresh on
 * the refresh layout and posts a GifChangedEvent on the app event bus.
 */
package app.chat.gif.manage

import app.R
import app.base.mvp.AsyncPresenter
import app.base.util.ToastUtils2
import app.event.GifChangedEvent
import im.socket.AppHub
import com.oblaria.httpclient.model.response.GifListResp
import java.io.File

class GifPresenter2(view: GifView) :
    GifPresenterBase(GifPresenterImpl(), view, false) {
    /**
     * 1-based index of the last page requested. A retry after a failed or empty load-more asks for
     * the same page again, because the failed attempt is undone.
     */
    private var page = 1

    fun loadGifs(refresh: Boolean) {
        // Example: with page at 3, a load-more requests page 4. If that request fails or returns
        // an empty list, page goes back to 3.
        if (refresh) page = 1
        else page++
        model!!.fetchGifList(page, object : AsyncPresenter.Callback<GifListResp>() {
            override fun onError(message: String?) {
                if (page > 1) page--
            }

            override fun onFinish() {
                view?.refreshLayout?.finishRefresh()
                view?.refreshLayout?.finishLoadMore()
            }

            override fun onSuccess(resp: GifListResp?) {
                try {
                    // The first page rebuilds the list with the add tile in front. A server list
                    // of 5 GIFs gives 6 adapter items.
                    if (page == 1) {
                        resp?.let {
                            var gifList = it.list
                            val gifInfo = GifListResp.GifInfo()
                            gifInfo.resId = R.drawable.ic_emoji_gif_add
                            val list = ArrayList<GifListResp.GifInfo>()
                            list.add(gifInfo)
                            // A null server list leaves just the "add GIF" tile.
                            gifList?.let { list.addAll(it) }
                            gifList = list
                            view?.gifAdapter?.setNewData(gifList)
                        }
                    } else {
                        resp?.list?.let { view?.gifAdapter?.addData(it) }
                    }
                    // After a non-null first-page response, the count is at least 1 because of the
                    // add tile.
                    view?.showPageState(view?.gifAdapter?.itemCount ?: 0)
                    // A null or empty list on a later page undoes the increment. An empty first
                    // page keeps page at 1.
                    if (resp != null && (resp.list == null || resp.list.isEmpty())) {
                        if (page > 1) page--
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }

        })
    }

    fun addGifs(list: List<File>?) {
        model?.uploadGifs(list, object : AsyncPresenter.Callback<String>() {
            override fun onError(message: String?) {
                ToastUtils2.show(message)
            }

            override fun onFinish() {
                view?.setLoadMoreEnabled(false)
            }

            override fun onStart() {
                view?.setLoadMoreEnabled(true)
            }

            override fun onSuccess(result: String?) {
                // autoRefresh triggers the refresh layout, so the list can be reloaded with the
                // new GIF.
                view?.refreshLayout?.autoRefresh()
                AppHub.getInstance().getEventBus().post(GifChangedEvent())
                ToastUtils2.show("GIF添加成功")
            }
        })
    }

    fun deleteGif(gifId: String?) {
        model?.deleteGif(gifId, object : AsyncPresenter.Callback<Boolean>() {
            override fun onError(message: String?) {
                super.onError(message)
                ToastUtils2.show(message)
            }

            override fun onFinish() {
                view?.setLoadMoreEnabled(false)
            }

            override fun onStart() {
                view?.setLoadMoreEnabled(true)
            }

            override fun onSuccess(result: Boolean?) {
                view?.refreshLayout?.autoRefresh()
                // The view is reset as well as refreshed, and only after a successful delete.
                view?.reset()
                AppHub.getInstance().getEventBus().post(GifChangedEvent())
                ToastUtils2.show("GIF删除成功")
            }
        })
    }

    /**
     * No request is made here; the view is only told that loading has finished.
     */
    fun reload() {
        view?.onLoadFinished()
    }
}
