/*
 * Shows the user's group list in a pull-to-refresh recycler view and leaves loading and click
 * handling to a GroupListPresenter. The layout is inflated in onCreateView. The views are looked
 * up and the presenter is built in onActivityCreated, and the presenter is detached when the view
 * is destroyed.
 */
package app.base.chat.feature.home.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;
import com.base.chat.widget.TmdRefreshView;

import app.base.chat.feature.home.group.mvp.GroupListPresenter;
import app.base.chat.feature.home.group.mvp.GroupView;
import app.base.ui.BaseActivity2;
import app.ui.common.base.BaseFragment;

public class GroupFragment extends BaseFragment implements GroupView {

    public RecyclerView recyclerView;
    public TmdRefreshView refreshView;
    public GroupListPresenter presenter;

    @Override
    public BaseActivity2 getBaseActivity() {
        // Casts the host activity, so a host that is not a BaseActivity2 makes this throw a
        // ClassCastException.
        return (BaseActivity2) getHostActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();

        presenter = new GroupListPresenter(this);
        // The refresh view and the adapter must both be set before refreshGroups, which returns
        // without loading while either is null.
        presenter.setupRefresh(refreshView);
        presenter.initAdapter(recyclerView);
        presenter.refreshGroups();
    }

    public final void initViews() {
        recyclerView = (RecyclerView) findView(R.id.group_recycler_view);
        refreshView = (TmdRefreshView) findView(R.id.refresh_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_group_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }
}
