/*
 * Drives the discovery tab list. bindList creates the adapter with its click handling and empty
 * view, and bindRefreshView makes pull-to-refresh call loadData. loadData fetches the tab list
 * from the model and shows it. Both bind calls must run before loadData, which silently does
 * nothing while either the adapter or the refresh view is missing. Clicking a row opens its url in
 * a web page and stores it as the last read entry.
 */
package h.a.b.n.discover.presenter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.messenger.app.R;
import com.base.chat.feature.browser.webview.TmdWebActivity;
import com.base.chat.feature.home.discovery.adapter.DiscoveryAdapter;
import com.base.chat.widget.TmdRefreshView;
import com.oblaria.httpclient.model.response.TabDisCoverListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.discovery.DiscoveryPrefs;
import app.base.mvp.AsyncPresenter;

import java.util.List;

public class DiscoverFragmentPresenter extends DiscoverPresenterBase {

    public DiscoverFragmentPresenter(DiscoverView mView) {
        super(mView);
    }

    public DiscoveryAdapter adapter;
    public TmdRefreshView refreshView;

    public void bindList(RecyclerView recyclerView) {
        adapter = new DiscoveryAdapter(recyclerView);
        adapter.setOnItemClickListener(new ItemClickListener());
        if (recyclerView != null) {
            // 显示List的空View
            View emptyView = LayoutInflater.from(recyclerView.getContext())
                    .inflate(R.layout.tmd_list_empty, recyclerView, false);
            adapter.setEmptyView(emptyView);
        }
    }

    public void bindRefreshView(TmdRefreshView refreshView) {
        this.refreshView = refreshView;
        // 下拉刷新时，数据加载
        refreshView.setOnRefreshListener(this::loadData);
        refreshView.setEnabled(true);
    }

    public void loadData() {
        if (adapter == null) return;
        if (refreshView == null) return;
        // onFinish, forwarded by the model from the request's own finish callback, turns the
        // refresh spinner off; success replaces the adapter data with the result.
        getModel().loadTabs(new AsyncPresenter.Callback<List<TabDisCoverListResp>>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
            }

            @Override
            public void onSuccess(List<TabDisCoverListResp> result) {
                super.onSuccess(result);

                adapter.setNewData(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                refreshView.setRefreshing(false);
            }
        });
    }


    /**
     * One instance serves as the click listener; long clicks return false, so they are not
     * consumed.
     */
    public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener,
            BaseQuickAdapter.OnItemLongClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter parameter shadows the field and is the adapter whose row was clicked.
            TabDisCoverListResp item = (TabDisCoverListResp) adapter.getData().get(position);
            if (item != null) {
                TmdWebActivity.launch(view.getContext(), view, item.url);

                // The saved read id is what the model later matches against fresh results.
                DiscoveryPrefs.setReadUrl(item.url);
                DiscoveryPrefs.setReadLogo(item.logo);
                DiscoveryPrefs.setReadId(item.id);
            }
        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            return false;
        }
    }
}
