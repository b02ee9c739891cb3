/*
 * Loads the friends who may be invited into the fragment's group and passes them to the fragment's
 * adapter. It keeps the confirm and select-all labels in step with the selection count. On confirm
 * it sends one join request carrying every picked uid. Each request is tagged with this presenter,
 * so release() cancels them together.
 */
package com.base.chat.feature.group.invitemember.fragment;

import android.widget.TextView;

import com.base.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;
import com.oblaria.httpclient.model.request.ApplyGroupFdListReq;
import com.oblaria.httpclient.model.request.JoinGroupReq;
import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;

import java.util.Locale;

import app.base.util.ToastUtils2;
import app.download.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

/** Lists the friends who may be invited, and invites the picked ones. */
public class InviteMemberPresenter {

    private final InviteMemberFragment fragment;
    /**
     * Both are null until bindActions runs.
     */
    private TextView confirm, selectAll;

    InviteMemberPresenter(InviteMemberFragment fragment) {
        this.fragment = fragment;
    }

    /** Confirm invites the picked friends; select-all picks the whole list or clears it. */
    public void bindActions(TextView confirm, TextView selectAll) {
        this.confirm = confirm;
        this.selectAll = selectAll;
        confirm.setText("确定");
        selectAll.setText("全选");
        confirm.setOnClickListener(v -> invite());
        selectAll.setOnClickListener(v -> {
            InviteMemberAdapter adapter = fragment.adapter;
            if (adapter == null) return;
            // With nothing picked, a tap picks all; with even one picked, it clears the selection.
            if (adapter.getSelectedIds().isEmpty()) adapter.selectAll(); else adapter.clearSelection();
        });
    }

    void onSelectionChanged(int count) {
        // Three picked gives "确定(3)" and the select-all button reads "取消"; zero brings back both
        // plain labels.
        confirm.setText(count == 0 ? "确定" : String.format(Locale.getDefault(), "确定(%d)", count));
        selectAll.setText(count == 0 ? "全选" : "取消");
    }

    /**
     * The keyword is also handed to the adapter together with the result.
     */
    public void search(String keyword) {
        new ApplyGroupFdListReq(fragment.getGroupId(), keyword).setTag(this).enqueue(new ResultCallback<ApplyGroupFdListResp>() {
            @Override
            public void onSuccess(ApplyGroupFdListResp friends) {
                // A reply that arrives while the fragment has no adapter is dropped.
                if (fragment.adapter != null) fragment.adapter.setFriendData(friends, keyword);
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    private void invite() {
        // With nothing picked, no request is sent.
        if (fragment.adapter == null || fragment.adapter.getSelectedIds().isEmpty()) return;
        // All picked uids go into one string, in a single request.
        String uids = StringUtils.join(fragment.adapter.getSelectedIds());
        new JoinGroupReq(uids, fragment.getGroupId()).setTag(this).enqueue(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils2.show("邀请成功");
                // Success closes the whole host screen.
                fragment.requireActivity().finish();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    void release() {
        HttpManager.cancel(this);
    }
}
