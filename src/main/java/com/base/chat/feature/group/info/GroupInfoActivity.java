/*
 * Hosts the group-info screen: start() launches it with the group id in the "groupId" extra, and
 * onCreate inflates the layout, builds a GroupInfoPresenter with this activity as its view, then
 * calls load(). The presenter reads the id back through getGroupId() and passes fragments to
 * prepareFragment(), which places them in the root layout. onDestroy releases the presenter.
 */
package com.base.chat.feature.group.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.group.info.presenter.GroupInfoPresenter;
import com.base.chat.feature.group.info.presenter.GroupInfoView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.base.ui.BaseActivity2;
import app.ui.common.base.BaseFragment;

/**
 * 功能描述：群信息
 */
public class GroupInfoActivity extends BaseActivity2 implements GroupInfoView {
    public GroupInfoPresenter presenter;

    public static void start(Context context, String groupId) {
        // A null context or empty id makes the call a silent no-op, so the screen is never opened
        // without a group id.
        if (context == null || TextUtils.isEmpty(groupId)) return;
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    public WtTitleBar getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    public void prepareFragment(BaseFragment fragment) {
        // The container id must be set before addFragment, because the base activity places the
        // fragment into that view.
        fragment.setContainerId(R.id.ll_rootView);
        super.addFragment(fragment);
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_group_info_activity);

        presenter = new GroupInfoPresenter(this);
        presenter.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }
}
