/*
 * Hosts the contact picker for creating a group. onCreateView inflates the layout, then
 * onActivityCreated builds a CreateGroupController, hands it the list, the catalog view and the
 * host activity's confirm and select-all buttons, and starts an unfiltered friend load. Search
 * text reaches the same controller through searchContacts. The buttons exist only when the host is
 * a CreateGroupActivity; otherwise null is passed and the controller leaves them unwired.
 */
package app.group.create;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;
import com.base.chat.feature.group.create.CreateGroupActivity;
import com.base.chat.widget.ContactsCatalogView;

import androidx.fragment.app.FragmentActivity;

import app.group.create.mvp.CreateGroupController;
import app.group.create.mvp.CreateGroupView;
import app.ui.common.base.BaseFragment;

public class CreateGroupFragment extends BaseFragment implements CreateGroupView {

    /**
     * Null until onActivityCreated runs, which is why searchContacts checks it before forwarding.
     */
    public CreateGroupController presenter;

    public static CreateGroupFragment newInstance() {
        return new CreateGroupFragment();
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public final TextView getSelectAllButton() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CreateGroupActivity) {
            return ((CreateGroupActivity) activity).getSelectAllView();
        }
        return null;
    }

    public final TextView getConfirmButton() {
        FragmentActivity activity = getActivity();
        if (activity instanceof CreateGroupActivity) {
            return ((CreateGroupActivity) activity).getRightView();
        }
        return null;
    }

    /**
     * A null or changed keyword simply triggers a fresh fetch; results replace the list through
     * the adapter.
     */
    public void searchContacts(String s) {
        if (presenter != null) {
            presenter.loadFriends(s);
        }
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both views come from the layout inflated in onCreateView, so this must run after it.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        ContactsCatalogView catalogView = (ContactsCatalogView) findCachedViewById(R.id.ccv_catalogList);

        presenter = new CreateGroupController(this);
        // setupList has to come before loadFriends, because loadFriends returns early while the
        // controller has no adapter.
        presenter.setupList(recyclerView, catalogView);
        presenter.bindButtons(getConfirmButton(), getSelectAllButton());
        // Null keyword requests the full friend list for the first display.
        presenter.loadFriends(null);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_create_group_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the controller created in onActivityCreated when the view goes away.
        presenter.destroy();
    }
}
