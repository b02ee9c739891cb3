/*
 * Hosts the group-picker screen. onCreate inflates the layout, looks up the views and sets the
 * title, then creates a GroupPresenterImpl that receives this activity as its GroupView. The
 * presenter is attached and given the search box, and showFragment puts a SelectGroupFragment into
 * the frame container. finishWithGroupId ends the screen with a result, and onDestroy detaches the
 * presenter.
 */
package com.base.chat.feature.group.card;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.chatapp.client.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.group.select.fragment.SelectGroupFragment;
import app.group.card.presenter.GroupPresenterImpl;
import app.group.card.presenter.GroupView;
import app.base.ui.BaseActivity2;

public class GroupCardActivity extends BaseActivity2 implements GroupView {
    public FrameLayout frameLayout;
    public TmdEditText inputEditText;
    public GroupPresenterImpl presenter;
    public WtTitleBar titleBar;

    public final void initViews() {
        frameLayout = findViewById(R.id.frameLayout);
        inputEditText = findViewById(R.id.et_input);
        titleBar = findViewById(R.id.titleBar);
    }

    public final void initTitleBar() {
        titleBar.setTitle(getString(R.string.select_group));
    }


    @Override
    public void showFragment(SelectGroupFragment fragment) {
        fragment.setContainerId(frameLayout.getId());
        super.loadFragment(fragment);
    }

    public void finishWithGroupId(String groupId) {
        Intent intent = new Intent();
        intent.putExtra("extra_group_id", groupId);
        // Returns result code 1002 with the chosen id under "extra_group_id", so the caller reads
        // the id from the result Intent.
        setResult(1002, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_select_group_activity);
        // The views are looked up before the presenter starts, because showFragment reads
        // frameLayout and bindSearch receives inputEditText.
        initViews();
        initTitleBar();

        presenter = new GroupPresenterImpl(this);
        presenter.attachFragment();

        presenter.bindSearch(inputEditText);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

}
