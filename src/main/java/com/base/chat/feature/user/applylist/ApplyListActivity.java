/*
 * Shows incoming friend applications in a RecyclerView and passes agree, ignore and open-detail
 * actions to an ApplyListPresenter. The presenter is created and initialised in onCreate and
 * started again in every onStart, and it drives the screen through the ApplyListView callbacks.
 * hideLoading builds the adapter, and showApplyList does nothing until that has run. When an agree
 * or ignore result comes back, the matching row's status is changed in place through the adapter.
 * On destroy the presenter is detached and an ApplyListClosedEvent is posted on the AppHub event
 * bus.
 */
package com.base.chat.feature.user.applylist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;
import com.base.chat.feature.search.user.SearchUserActivity;
import com.base.chat.feature.user.applylist.adapter.ApplyListAdapter;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.oblaria.httpclient.model.response.ApplyListResp;
import com.oblaria.httpclient.model.response.DealApplyResp;

import im.socket.AppHub;
import app.base.ui.BaseActivity2;
import app.chat.core.event.ApplyListClosedEvent;
import app.chat.core.feature.user.applylist.mvp.ApplyListPresenter;
import app.applylist.mvp.ApplyListView;

import com.blankj.utilcode.util.SizeUtils;

public class ApplyListActivity extends BaseActivity2 implements ApplyListView {

    public ApplyListPresenter presenter;
    public ApplyListAdapter adapter;

    /**
     * Plain launch; it adds no extras or flags.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tmd_apply_list_activity);
        presenter = new ApplyListPresenter(this);
        presenter.init();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();

        AppHub.getInstance().getEventBus().post(new ApplyListClosedEvent());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every return to the foreground, not only the first time.
        presenter.start();
    }

    @Override
    public void showEmptyView() {
        // This callback only wires the title bar's right-hand text to open user search.
        WtTitleBar atb = findViewById(R.id.titleBar);
        atb.getTvRight().setOnClickListener(this::onSearchClick);
    }

    @Override
    public void hideLoading() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Anonymous subclass that turns the adapter's empty click hooks into presenter calls;
        // calling super keeps any base behaviour.
        adapter = new ApplyListAdapter() {
            @Override
            public void onAgreeClick(ApplyListResp.Data item, int position, View view) {
                super.onAgreeClick(item, position, view);
                // The numeric id is sent as a string; position is the data index, not the
                // RecyclerView position.
                presenter.agreeApply(String.valueOf(item.id), item.nick, position, view);
            }

            @Override
            public void onIgnoreClick(ApplyListResp.Data item, int position, View view) {
                super.onIgnoreClick(item, position, view);
                presenter.ignoreApply(item, position);
            }

            @Override
            public void onContentClick(ApplyListResp.Data item, int position) {
                super.onContentClick(item, position);
                presenter.openDetail(item);
            }
        };
        recyclerView.setAdapter(adapter);
        // 12dp blank spacer added as a header. Because of it the adapter offsets row positions by
        // one, so data index 0 is drawn at adapter position 1.
        View header = new View(recyclerView.getContext());
        header.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(12.0F)));
        adapter.addHeaderView(header);
    }

    @Override
    public Activity getViewActivity() {
        // The call's return value is dropped; the method always returns this activity.
        super.getActivity();
        return this;
    }


    private void onSearchClick(View view) {
        getActivity();
        SearchUserActivity.start(this);
    }


    @Override
    public void showApplyList(ApplyListResp resp) {
        // A list that arrives before hideLoading has created the adapter is dropped.
        if (adapter != null) {
            adapter.setNewData(resp);
        }
    }

    @Override
    public void showUnreadCount(int position) {
        // Marks the row as ignored (status 3). Unlike the other callbacks, it does not check the
        // adapter for null.
        adapter.markIgnored(position);
    }

    @Override
    public void onDealResult(DealApplyResp respData, int position) {
        // Marks the row as agreed (status 1) when an agree request comes back.
        if (adapter != null) {
            adapter.markAgreed(position);
        }
    }
}
