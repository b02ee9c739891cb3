/*
 * Fetches the saved GIF list PAGE_SIZE at a time and fills the adapter. A refresh replaces the
 * data with a leading manage tile followed by the first page; a load-more appends the next page.
 * pageNumber changes only when a page arrives, and the refresh layout's spinners are finished
 * whether the request succeeds or fails. Requests are tagged with this controller so release can
 * cancel them.
 */
package app.download;

import com.base.chat.feature.session.gif.GifManagerActivity;
import com.base.chat.widget.emotion.EmojiGifAdapter;
import com.oblaria.httpclient.model.request.GifListReq;
import com.oblaria.httpclient.model.response.GifListResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.http.HttpManager;
import app.http.callback.ResultCallback;
import ui.emotion.GifSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's saved GIFs page by page into the GIF grid and hands a tapped one on.
 */
public class GifLoadController {
    private static final int PAGE_SIZE = 20;

    private final EmojiGifAdapter adapter;
    private final SmartRefreshLayout refreshLayout;
    private int pageNumber = 1;

    public GifLoadController(EmojiGifAdapter adapter, SmartRefreshLayout refreshLayout, GifSelectListener listener) {
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        adapter.setOnItemClickListener((a, view, position) -> {
            // Tiles with a positive resId, that is the manage tile added on refresh, open the
            // manager screen; all others go to the listener.
            GifListResp.GifInfo gif = adapter.getData().get(position);
            // the first tile opens my GIFs
            if (gif.resId > 0) GifManagerActivity.start(view.getContext());
            else listener.onGifSelected(gif);
        });
    }

    /** Reloads from the first page when refresh is true, otherwise appends the next page. */
    public void loadData(boolean refresh) {
        // From pageNumber 3 a load-more asks for page 4; a failed request leaves pageNumber at 3,
        // so the next load-more asks for page 4 again.
        int page = refresh ? 1 : pageNumber + 1;
        GifListReq req = new GifListReq(String.valueOf(page), String.valueOf(PAGE_SIZE));
        req.setTag(this);
        req.post(new ResultCallback<GifListResp>() {
            @Override
            public void onSuccess(GifListResp resp) {
                pageNumber = page;
                if (refresh) {
                    GifListResp.GifInfo manage = new GifListResp.GifInfo();
                    manage.resId = app.R.drawable.ic_emoji_gif_add;
                    List<GifListResp.GifInfo> list = new ArrayList<>();
                    list.add(manage);
                    if (resp.list != null) list.addAll(resp.list);
                    adapter.setNewData(list);
                } else if (resp.list != null) {
                    adapter.addData(resp.list);
                }
                refreshLayout.finishRefresh();
                // resp.lastPage marks that there is no more data, so the layout stops offering
                // load-more after the last page.
                refreshLayout.finishLoadMore(0, true, resp.lastPage);
            }

            @Override
            public void onError(String errorMessage) {
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    public void release() {
        HttpManager.cancel(this);
    }
}
