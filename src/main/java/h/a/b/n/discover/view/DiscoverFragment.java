/*
 * Discovery tab fragment that inflates its layout first. In onActivityCreated it finds the list
 * and refresh views, builds a DiscoverFragmentPresenter, binds both views to it and loads once.
 * refreshData lets other code trigger a reload later.
 */
package h.a.b.n.discover.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.messenger.app.R;
import com.base.chat.widget.TmdRefreshView;

import h.a.b.n.discover.presenter.DiscoverFragmentPresenter;
import h.a.b.n.discover.presenter.DiscoverView;
import app.ui.common.base.BaseFragment;

public class DiscoverFragment extends BaseFragment implements DiscoverView {

    public RecyclerView recyclerView;
    public TmdRefreshView refreshView;

    public DiscoverFragmentPresenter presenter;

    /**
     * Runs after onCreateView, so the layout's views exist to be found.
     */
    public final void initViews() {
        recyclerView = (RecyclerView) findView(R.id.discovery_recycler_view);
        refreshView = (TmdRefreshView) findView(R.id.refresh_view);
    }

    /**
     * Does nothing until onActivityCreated has created the presenter.
     */
    public void refreshData() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestError(int errorCode) {
        super.onRequestError(errorCode);
    }

    @Override
    public void onRequestFailed(int errorCode) {
        super.onRequestFailed(errorCode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews(); // init views
        presenter = new DiscoverFragmentPresenter(this);
        // Both views must be bound before loadData, which returns early without them.
        presenter.bindRefreshView(refreshView);
        presenter.bindList(recyclerView);
        presenter.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_discovery_fragment, container, false);
    }
}
