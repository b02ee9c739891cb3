/*
 * Builds a one-column friend list and starts an unfiltered search as soon as the view exists. The
 * adapter reports every selection change to the presenter, which relabels the buttons it received
 * through bindActions. The presenter reads the group id and the adapter back from this fragment.
 */
package com.base.chat.feature.group.invitemember.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;

import app.ui.common.base.BaseFragment;

/** The friends to invite into a group, picked in a list. */
public class InviteMemberFragment extends BaseFragment {

    /**
     * Created along with the fragment, before any view exists.
     */
    public final InviteMemberPresenter presenter = new InviteMemberPresenter(this);
    public InviteMemberAdapter adapter;

    public static InviteMemberFragment newInstance(String groupId) {
        InviteMemberFragment fragment = new InviteMemberFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    public String getGroupId() {
        // Needs the arguments set by newInstance; without them getArguments() is null and this
        // throws.
        return getArguments().getString("groupId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.tmd_invite_member_fragment, container, false);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        adapter = new InviteMemberAdapter();
        // Only the count of picked ids reaches the presenter, so bindActions must have run before
        // the first pick.
        adapter.setSelectionListener(ids -> presenter.onSelectionChanged(ids.size()));
        list.setAdapter(adapter);
        // A null keyword asks for the full list.
        presenter.search(null);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }
}
