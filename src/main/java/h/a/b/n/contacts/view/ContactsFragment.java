/*
 * Contacts tab fragment that inflates its binding in onCreateView and hands it to a
 * ContactsPresenter, which does the work. The presenter is created, bound and started in
 * onActivityCreated. It is told to resume on each onResume and released in onDestroyView.
 */
package h.a.b.n.contacts.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FriendFragmentBinding;
import app.chat.main.feature.home.contacts.presenter.ContactsPresenter;
import app.chat.main.feature.home.contacts.presenter.ContactsView;
import app.ui.common.base.BaseFragment;

public class ContactsFragment extends BaseFragment implements ContactsView {

    public FriendFragmentBinding binding;
    public ContactsPresenter presenter;

    public void initViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new ContactsPresenter(this, binding);
        presenter.bindEvents();
        presenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FriendFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // release relies on onActivityCreated having already created the presenter.
        presenter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

}
