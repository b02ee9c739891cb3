/*
 * Shows a group's muted-member list with keyword search, paged loading and an edit mode switched
 * from the title bar. onCreate builds a SilentMgrPresenter and starts loading, and the presenter
 * calls back through the ForbiddenView methods. showEmpty wires up the search box, the list and
 * the edit button. onDataLoaded fills or extends the adapter, onPageEnd removes a row, and
 * showError reports failures. The group id travels in the "groupId" extra that start puts on the
 * intent, and the edit state lives in ForbiddenUserInfo's static flag, which the rows read when
 * they are bound.
 */
package com.base.chat.feature.group.silent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.G0kCu.qUvcv.R;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.binding.SearchBaseBinding;
import app.group.forbidden.ForbiddenUserAdapter;
import app.group.forbidden.ForbiddenUserInfo;
import app.group.forbidden.ForbiddenUserItem;
import app.group.forbidden.ForbiddenView;
import app.group.forbidden.SilentMgrPresenter;
import app.ui.common.base.BaseActivity;
import app.base.util.ToastUtils2;
import app.frame.listener.SimpleTextWatcher;

import java.util.List;

public class SilentMgrActivity extends BaseActivity<SearchBaseBinding> implements ForbiddenView {

    public SilentMgrPresenter presenter;

    public ForbiddenUserAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.tmd_silent_mgr_activity;
    }

    @Override
    public String getGroupId() {
        // Read from the launching intent on each call; it is null if the activity was started
        // without the extra that start sets.
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public Activity getHostActivity() {
        super.getActivity();
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SilentMgrPresenter(this);
        // Loading starts as soon as the presenter exists, and its results come back through the
        // ForbiddenView callbacks below.
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the construction in onCreate, so the presenter is detached once the activity
        // is destroyed.
        presenter.detach();
    }

    @Override
    public void showEmpty() {
        // 设置搜索框监听器
        binding.editSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each change re-runs the search with the whole current text, so clearing the box
                // searches with an empty string.
                if (s == null) return;
                String keyword = s.toString();
                presenter.search(keyword);
            }
        });

        // 禁言列表初始化
        getActivity();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and rows arrive through onDataLoaded.
        adapter = new ForbiddenUserAdapter(null);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Scrolling to the end asks the presenter for the next page, and onDataLoaded or showError
        // then settles the load-more footer.
        adapter.setOnLoadMoreListener(() -> onLoadMore(), binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);

        TextView rightView = binding.titleBar.getTvRight();
        rightView.setText("编辑");

        // The flag is static and shared, so it is reset here so that the list always starts
        // outside edit mode.
        ForbiddenUserInfo.setEnabled(false);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between edit and normal mode and swaps the label, then rebinds all rows
                // so that each one reflects the new flag.
                if (ForbiddenUserInfo.isEnabled()) {
                    rightView.setText("编辑");
                    ForbiddenUserInfo.setEnabled(false);
                } else {
                    rightView.setText("取消");
                    ForbiddenUserInfo.setEnabled(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void onLoadMore() {
        presenter.loadMore();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the delete icon acts, and only on items of type 1; a click on an item of any other
        // type at that position does nothing.
        if (id == R.id.iv_delete) {
            ForbiddenUserItem item = this.adapter.getData().get(position);
            if (item.getItemType() == 1) {
                presenter.removeUser(item.getUser(), position);
            }
        }
    }

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, SilentMgrActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onDataLoaded(int page, List<ForbiddenUserItem> items, ForbiddenUserListResp resp, String keyword) {
        // Page 1 replaces the whole list and stores the keyword for it. Any later page appends,
        // and a null list on a later page adds nothing.
        if (page == 1) {
            // 当刷新操作时，需要重置adapter数据
            adapter.setData(items, keyword);
        } else {
            // 如果items 不为null
            if (items != null) adapter.addData(items);
        }
        // The response decides whether load-more stops for good or stays armed for the next scroll
        // to the end.
        if (resp.isLastPage()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onPageEnd(int index) {
        adapter.remove(index);
    }

    @Override
    public void showError(int page, String msg) {
        // Only a failed later page marks the load-more footer as failed, but every error, page 1
        // included, shows a toast.
        if (page != 1) adapter.loadMoreFail();
        ToastUtils2.show(msg);
    }

    @Override
    public View getEmptyView() {
        // The search layout is what this screen hands over as its empty view.
        return binding.searchLayout;
    }

    @Override
    public Boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public Integer getEmptyValue() {
        return -1;
    }
}
