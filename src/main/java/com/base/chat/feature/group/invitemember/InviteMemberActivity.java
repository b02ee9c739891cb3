/*
 * Hosts the invite-members screen: start passes the group id as "groupId", and onCreate inflates
 * the layout, looks up the views, wires the search box, then creates an InviteMemberFragment
 * inside the frame layout. Every change to the search text is forwarded to the fragment's
 * presenter. The title bar's right and "all" text views are handed to that presenter before the
 * fragment is added. initViews must run first, because both later steps use the views it looks up.
 */
package com.base.chat.feature.group.invitemember;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.group.invitemember.fragment.InviteMemberFragment;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.base.ui.BaseActivity2;
import app.frame.listener.SimpleTextWatcher;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 邀请成员
 */

public class InviteMemberActivity extends BaseActivity2 {
    public FrameLayout frameLayout;
    public EditText searchInput;
    public WtTitleBar titleBar;
    public InviteMemberFragment fragment;

    public static void start(Context context, String groupId) {
        Intent i = new Intent(context, InviteMemberActivity.class);
        i.putExtra("groupId", groupId);
        context.startActivity(i);
    }

    public final void initViews() {
        frameLayout = findViewById(R.id.frameLayout);
        searchInput = findViewById(R.id.et_input);
        titleBar = findViewById(R.id.titleBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_invite_member);
        initViews();
        // The watcher is added before the fragment exists, which is why it checks fragment for
        // null before searching.
        addSearchListener();
        setupFragment();
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before teardown because the search box may still hold focus.
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
    }

    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    public final void addSearchListener() {
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s == null) return;
                if (fragment == null) return;
                String text = s.toString();
                // Every keystroke triggers a search, including the empty string left after
                // clearing the box.
                fragment.presenter.search(text);
            }
        });
    }

    public final void setupFragment() {
        fragment = InviteMemberFragment.newInstance(getGroupId());
        fragment.setContainerId(frameLayout.getId());
        // The presenter already exists right after newInstance, so the title-bar actions are bound
        // before the fragment is attached.
        fragment.presenter.bindActions(titleBar.getTvRight(), titleBar.getTvAll());
        addFragment(fragment);
    }
}
