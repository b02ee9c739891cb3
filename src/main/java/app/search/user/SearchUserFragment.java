/*
 * Screen for user and group search results. After the activity is created, it finds the
 * RecyclerView, creates a UserSearchPresenter with itself as the view and lets the presenter build
 * the list adapter. searchUser forwards a name to the presenter, and onDestroyView detaches it.
 */
package app.search.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;

import app.ui.common.base.BaseFragment;
import app.search.user.presenter.UserSearchPresenter;
import app.search.user.presenter.UserSearchView;

public class SearchUserFragment extends BaseFragment implements UserSearchView {

    public UserSearchPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_search_user_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView list = (RecyclerView) findView(R.id.rv_list);
        presenter = new UserSearchPresenter(this);
        presenter.setupList(list);
    }

    public void searchUser(String userName) {
        // Calls that arrive before onActivityCreated find no presenter and are dropped.
        if (null != presenter) {
            presenter.search(userName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }
}
