/*
 * Fragment listing group members to remove, driven by a RemoveMemberPresenterImpl built with the
 * fragment as its view. The group id travels in the argument bundle set by newInstance. After the
 * activity is created, the fragment finds the RecyclerView and calls presenter.init(). Scrolling
 * to the end asks the presenter for more, removeMember passes a chosen member to the presenter,
 * and destroying the view destroys the presenter.
 */
package app.group.removemember;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;
import com.base.chat.feature.group.removemember.fragment.adapter.RemoveMemberAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.group.removemember.presenter.RemoveMemberPresenterImpl;
import app.group.removemember.presenter.RemoveMemberView;
import app.ui.common.base.BaseFragment;

public class RemoveMemberFragment extends BaseFragment
        implements RemoveMemberView
{
    public RecyclerView memberList;
    public RemoveMemberPresenterImpl presenter = new RemoveMemberPresenterImpl(this);
    public RemoveMemberAdapter adapter;

    /**
     * Create the fragment through this factory, because getGroupId reads the id back from the
     * arguments set here.
     */
    public static RemoveMemberFragment newInstance(String groupId)
    {
        RemoveMemberFragment fragment = new RemoveMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 删除成员
     */
    public void removeMember(String owner) {
        if (presenter != null)
            presenter.removeMember(owner);
    }

    @Override
    public String getGroupId()
    {
        return getArguments().getString("groupId");
    }

    @Override
    public void initList()
    {
        // Needs memberList, which onActivityCreated assigns before presenter.init() runs.
        memberList.setLayoutManager(new LinearLayoutManager(memberList.getContext()));
        adapter = new RemoveMemberAdapter();
        // The listener is tied to memberList so the adapter can detect when the list's end is
        // reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                if (presenter != null) presenter.loadMore();
            }
        }, memberList);

        memberList.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(
            Bundle savedInstanceState
    )
{
        super.onActivityCreated(savedInstanceState);
        // Looked up before presenter.init() so the list is ready for any initList call that
        // follows.
        memberList = (RecyclerView) findViewById(R.id.recyclerView);

        presenter.init();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    )
{
        return inflater.inflate(R.layout.tmd_remove_menber_fragment, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The presenter is destroyed along with the view rather than with the fragment.
        presenter.destroy();
    }

    @Override
    public RemoveMemberAdapter getAdapter()
    {
        return adapter;
    }
}
