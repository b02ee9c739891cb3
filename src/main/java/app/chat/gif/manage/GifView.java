package app.chat.gif.manage;

import app.base.mvp.BaseView;
import com.base.chat.feature.session.gif.adapter.GifManagerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Screen contract for the gif manager list with pull-to-refresh and paging.
 */
public interface GifView extends BaseView {
    SmartRefreshLayout getRefreshLayout();

    void onLoadFinished();

    void showPageState(int loadState);

    void reset();

    GifManagerAdapter getGifAdapter();

    /**
     * Lets the presenter stop paging once no further pages remain.
     */
    void setLoadMoreEnabled(boolean enabled);
}
