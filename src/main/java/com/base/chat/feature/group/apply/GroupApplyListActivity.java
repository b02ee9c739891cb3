/*
 * Lists the join requests for one group, with keyword search and paged loading. The group id
 * travels in the "groupId" extra and the presenter reads it back through getGroupId. Search text
 * changes, load-more requests and refreshes all go to the presenter, which reports through
 * onLoadSuccess or onLoadError with the page number. Page 1 replaces the list, and later pages
 * append to it. A result code of 667 from a child screen triggers a full refresh.
 */
package com.base.chat.feature.group.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chatapp.client.R;
import com.oblaria.httpclient.model.response.GroupApplyListResp;

import app.binding.TitleEditListBaseBinding;
import lib.main.ui.feature.group.apply.GroupApplyAdapter;
import lib.main.ui.feature.group.apply.presenter.GroupApplyListPresenter;
import lib.main.ui.feature.group.apply.presenter.GroupApplyListView;
import app.frame.listener.SimpleTextWatcher;
import app.ui.common.base.BaseActivity;
import app.base.util.ToastUtils2;

import java.util.List;

public class GroupApplyListActivity extends BaseActivity<TitleEditListBaseBinding> implements GroupApplyListView {

    public GroupApplyAdapter adapter;
    /**
     * Built in a field initializer, so the presenter holds this activity before onCreate runs.
     */
    public GroupApplyListPresenter presenter = new GroupApplyListPresenter(this);

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupApplyListActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_group_apply_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is requested after super.onCreate has returned.
        presenter.refresh();
    }

    @Override
    public void initView() {
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each non-null change sends the whole current text as the search key, including
                // an empty string.
                if (s == null) {
                    return;
                }
                String key = s.toString();
                presenter.search(key);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GroupApplyAdapter(getActivity());
        // Item child clicks are registered with an empty handler and do nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

        // Scrolling to the end asks the presenter for the next page, whose outcome arrives through
        // onLoadSuccess or onLoadError.
        adapter.setOnLoadMoreListener(() -> loadMore(), binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadMore() {
        presenter.loadMore();
    }

    @Override
    public String getGroupId() {
        // Returns null if the activity was started without the extra.
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void onLoadSuccess(int page, List<GroupApplyListResp.GroupApply> items, GroupApplyListResp content, String key) {
        // For page 1 the keyword goes to the adapter along with the items. Later pages skip null
        // items, but the load-more state is still updated.
        if (page == 1) {
            adapter.setDataWithKeyword(items, key);
        } else {
            if (items != null) {
                adapter.addData(items);
            }
        }
        // content must be non-null. For example, page 3 with lastPage true appends its items and
        // then stops further load-more calls.
        if (content.lastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadError(int page, String message) {
        // A failed first page only shows the toast, while a failed later page also marks load-more
        // as failed so it can be retried.
        if (page != 1) {
            adapter.loadMoreFail();
        }
        ToastUtils2.show(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code causes a reload from page 1.
        if (667 == resultCode) {
            presenter.refresh();
        }
    }
}
