/*
 * Shows a searchable list of groups and lets the user pick one. Its presenter is created only once
 * the activity exists; it then sets up the list and loads groups at once. Searches that arrive
 * earlier are dropped, and the presenter is destroyed along with the view.
 */
package app.group.select.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;

import app.ui.common.base.BaseFragment;
import app.group.select.presenter.GroupListPresenterImpl;
import app.group.select.presenter.GroupListView;

public class SelectGroupFragment extends BaseFragment implements GroupListView {

    public static SelectGroupFragment newInstance() {
        return new SelectGroupFragment();
    }

    public GroupListPresenterImpl presenter;

    public void search(String key) {
        // presenter stays null until onActivityCreated, so earlier searches are skipped without
        // any notice.
        if (presenter != null) presenter.search(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_select_group_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        presenter = new GroupListPresenterImpl(this);
        // This must come before search, because the presenter's search returns early while it has
        // no adapter.
        presenter.setupRecyclerView(recyclerView);

        // First load, sent with a null keyword.
        presenter.search(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
    }
}
