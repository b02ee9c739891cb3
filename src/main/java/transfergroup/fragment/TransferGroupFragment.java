/*
 * Shows one group's members in a paged list and lets the user pick a new owner. The group id
 * travels in the fragment arguments. Once the list view is found, the presenter calls back into
 * initRecyclerView to build the adapter and then requests page one. Taps and load-more requests go
 * back to the presenter, which fills the adapter this fragment exposes.
 */
package transfergroup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.G0kCu.qUvcv.R;
import app.ui.common.base.BaseFragment;
import com.base.chat.feature.group.transfergroup.fragment.adapter.TransferGroupAdapter;
import transfergroup.mvp.TransferGroupPresenter;
import transfergroup.mvp.TransferGroupView;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 转让群主  Fragment 界面
 */
public class TransferGroupFragment extends BaseFragment implements TransferGroupView {

    public RecyclerView recyclerView; // 列表
    public TransferGroupAdapter adapter; // Adapter
    /**
     * Created with the fragment itself as its view, so the presenter can call back into it from
     * the start.
     */
    public TransferGroupPresenter presenter = new TransferGroupPresenter(this);


    /**
     * Stores the group id under the "groupId" key, which getGroupId reads back.
     */
    public static TransferGroupFragment newInstance(String groupId) { // 构造
        TransferGroupFragment fragment = new TransferGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getGroupId() {
        // Returns null when the fragment has no arguments, for example when it was not built
        // through newInstance.
        return getArguments() != null ? getArguments().getString("groupId") : null;
    }

    @Override
    public void initRecyclerView() {
        // Needs recyclerView to be set already, which is why onActivityCreated looks it up before
        // starting the presenter.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        adapter = new TransferGroupAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is named explicitly because the callback parameter, also called
                // adapter, shadows it. The tapped row supplies the uid and nick for the confirm
                // dialog.
                GroupUserListResp.GroupMember member = TransferGroupFragment.this.adapter.getData().get(position);
                presenter.showTransferConfirm(member.uid, member.nick);
            }
        });
        // Passing recyclerView lets the adapter call loadNextPage when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadNextPage();
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // 初始数据
        presenter.loadInitial();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_transfer_group_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public TransferGroupAdapter getTransferAdapter() {
        // Null until initRecyclerView has run; loadPage returns early in that case.
        return adapter;
    }
}
