package com.base.chat.feature.user.selectfriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.chatapp.client.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.base.ui.BaseActivity2;
import app.search.presenter2.SearchPresenter;
import app.search.presenter2.SearchView;
import app.selectfriend.ui.SelectFriendFragment;

/**
 * Picks the friend whose card a chat sends (the chat panel's card action): the friends, narrowed by
 * the search field; the chosen uid goes back to the caller.
 */
public class SelectFriendActivity extends BaseActivity2 implements SearchView {
    /**
     * Key of the result extra; the uid travels as a String, not an int.
     */
    public static final String EXTRA_UID = "extra_uid";

    public FrameLayout frameLayout;
    public SearchPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_select_group_activity);
        frameLayout = findViewById(R.id.frameLayout);
        ((WtTitleBar) findViewById(R.id.titleBar)).setTitle(getString(R.string.select_friend));
        TmdEditText inputEditText = findViewById(R.id.et_input);
        inputEditText.setHint(R.string.select_friend_search_hint);

        // showContactList reads frameLayout, so the views are bound first.
        presenter = new SearchPresenter(this);
        presenter.attachFragment();
        presenter.bindSearchInput(inputEditText);
    }

    @Override
    public void showContactList(SelectFriendFragment fragment) {
        // The fragment learns its container before addFragment, so it lands inside frameLayout.
        fragment.setContainerId(frameLayout.getId());
        addFragment(fragment);
    }

    /** The card chosen: its owner's uid goes back to the caller, which sends it. */
    public void sendCard(int uid) {
        // The result is set before finish() so the caller receives it with RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_UID, String.valueOf(uid)));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is let go here, after the base class has torn the screen down.
        presenter.detach();
    }
}
