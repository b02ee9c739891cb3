/*
 * Shows a group's full member list with search, pull-to-refresh and paging, driven by
 * GroupUserListPresenter through the GroupUserListView callbacks. onCreate only looks up the views
 * and calls presenter.refresh(). The adapter, refresh listener and search watcher are built in
 * showLoading, so showLoading must come before showMembers, showError or showRefreshing, which all
 * use memberAdapter. Taps open a member's profile. Long presses, enabled only when showRefreshing
 * reports admin rights, open a member menu through MessageMenuHelper.
 */
package com.base.chat.feature.group.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.G0kCu.qUvcv.R;
import com.base.chat.widget.TmdRefreshView;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.base.ui.BaseActivity2;
import app.frame.listener.SimpleTextWatcher;
import app.friend.presenter.ProfileOpenPresenter;
import app.group.member.GroupMemberAdapter;
import app.group.member.list2.GroupUserListPresenter;
import app.group.member.list2.GroupUserListView;
import app.message.menu.MessageMenuCallback;
import app.message.menu.MessageMenuHelper;

public class GroupMemberActivity extends BaseActivity2 implements GroupUserListView, MessageMenuCallback {
    // 群组成员列表 view
    public WtTitleBar titleBar;
    public RecyclerView recyclerView;
    public TmdEditText searchInput;
    public TmdRefreshView refreshView;
    public GroupMemberAdapter memberAdapter;

    public GroupUserListPresenter presenter;
    public MessageMenuHelper popupHelper;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }
    @Override
    public void setTotal(int total) {
        // The title becomes the group_member string followed by the total in parentheses; a total
        // of 37 ends in "(37)".
        titleBar.setTitle(getString(R.string.group_member) + "(" + total + ")");
    }

    @Override
    public void showMembers(GroupUserListResp data) {
        // The first page replaces the list and stops the pull-to-refresh spinner, while later
        // pages are appended after the rows already shown.
        if (data.firstPage) {
            memberAdapter.setNewData(data.list);
            refreshView.setRefreshing(false);
        } else {
            memberAdapter.addData(data.list);
        }

        // loadMoreEnd stops further load-more callbacks on the last page, and loadMoreComplete
        // re-arms them for the next page.
        if (data.lastPage) {
            memberAdapter.loadMoreEnd();
        } else {
            memberAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoading() {

        refreshView.setEnabled(true);

        refreshView.setOnRefreshListener(GroupMemberActivity.this::onRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The adapter is created here rather than in onCreate, so memberAdapter stays null until
        // the presenter calls showLoading.
        memberAdapter = new GroupMemberAdapter();
        memberAdapter.setOnItemClickListener(this::onItemClick);
        // Tying the listener to recyclerView lets the adapter call onLoadMore, and so
        // presenter.loadNextPage, as the list scrolls near its end.
        memberAdapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
        recyclerView.setAdapter(memberAdapter);

        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(s == null) return;
                String text = s.toString();
                // Each text change, including clearing to an empty string, starts a new search
                // through the presenter.
                presenter.search(text);
            }
        });
    }

    @Override
    public void onReload() {
        presenter.reload();
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public BaseActivity2 getActivity() {
        return this;
    }

    @Override
    public void showError(String error, int retryCode) {
        // A retryCode of 1 means the refresh failed, so only the spinner stops; any other code
        // switches the load-more footer to its failed state.
        if (retryCode == 1) {
            refreshView.setRefreshing(false);
        } else {
            memberAdapter.loadMoreFail();
        }
    }

    @Override
    public void showRefreshing(boolean admin) {
        // Passing null removes the long-press listener, so members without admin rights get no
        // menu.
        memberAdapter.setOnItemLongClickListener(admin ? this::onItemLongClick : null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_group_member_activity);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.rv_memberList);
        searchInput = findViewById(R.id.et_input);
        refreshView = findViewById(R.id.refresh_view);
        presenter = new GroupUserListPresenter(this);
        popupHelper = new MessageMenuHelper();
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the presenter and the popup helper are released, because each was created in
        // onCreate and lives only as long as this screen.
        presenter.release();
        popupHelper.release();
    }

    // 下拉刷新
    private void onRefresh() {
        presenter.reload();
    }

    // 列表项点击事件（打开成员资料卡）
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which holds whatever page or search
        // result showMembers last set.
        GroupUserListResp.GroupMember member = memberAdapter.getData().get(position);
        int uid = member.uid;
        ProfileOpenPresenter.loadGroupAndOpen(getActivity(), getGroupId(), String.valueOf(uid));
    }

    // 加载更多
    private void onLoadMore() {
        presenter.loadNextPage();
    }

    // 列表项长按事件（弹出成员菜单）
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        GroupUserListResp.GroupMember member = memberAdapter.getData().get(position);
        // Adding "" turns the int uid into the string id the menu expects, and returning true
        // consumes the long press.
        popupHelper.showMenu(view, member.uid + "", getGroupId(), this);
        return true;
    }
}
