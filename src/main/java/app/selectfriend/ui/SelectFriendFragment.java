/*
 * Fragment that shows the friend list and filters it on request. It inflates its layout, and once
 * the activity exists it creates its presenter, wires the list and catalog views, and starts an
 * initial load. filterContacts forwards later keywords to the presenter, and the presenter is
 * detached when the view is destroyed.
 */
package app.selectfriend.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import com.base.chat.widget.ContactsCatalogView;

import app.selectfriend.presenter.SelectFriendPresenter;
import app.selectfriend.presenter.SelectFriendView;

import app.ui.common.base.BaseFragment;

public class SelectFriendFragment extends BaseFragment implements SelectFriendView {

    public static SelectFriendFragment newInstance() {
        SelectFriendFragment fragment = new SelectFriendFragment();
        return fragment;
    }

    public SelectFriendPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutRes = R.layout.tmd_select_friend_fragment;
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up only after onCreateView has inflated the layout, which is why this
        // step runs in onActivityCreated.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ContactsCatalogView catalogView = (ContactsCatalogView) findViewById(R.id.ccv_catalogList);
        presenter = new SelectFriendPresenter(this);
        presenter.setupList(recyclerView, catalogView);
        // The first load passes a null keyword rather than an empty string.
        presenter.filterFriends(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }


    public void filterContacts(String keyword) {
        // Calls that arrive before onActivityCreated find no presenter and are dropped.
        if (presenter != null) {
            presenter.filterFriends(keyword);
        }
    }

}
