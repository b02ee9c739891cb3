/*
 * Hosts the screen for finding users or groups to add. It sets the title, then passes the search
 * input, the search layout and the content text to a MessageInputPresenter. The presenter manages
 * a SearchUserFragment in the frameLayout container through the InputView callbacks below:
 * attachDraft adds it and returns the hosted instance, saveDraft shows it, and deleteDraft removes
 * it. The presenter is created in onCreate and released in onDestroy.
 */
package com.base.chat.feature.search.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chat.client.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.chat.input.InputView;
import app.chat.input.MessageInputPresenter;
import app.search.user.SearchUserFragment;
import app.base.ui.BaseActivity2;

public class SearchUserActivity extends BaseActivity2 implements InputView {

    public TmdEditText searchInput;
    public ConstraintLayout searchLayout;
    public WtTitleBar titleBar;
    public TextView searchContentText;
    public MessageInputPresenter presenter;

    /**
     * Starts the screen with no extras; launching from a non-activity context may need a new-task
     * flag that this call does not add.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchUserActivity.class));
    }

    /**
     * Each cast assumes the layout declares that view type under the given id; a mismatch throws
     * ClassCastException when the screen is created.
     */
    public final void initViews() {
        searchInput = (TmdEditText) findViewById(R.id.et_input);
        searchLayout = (ConstraintLayout) findViewById(R.id.searchCl);
        titleBar = (WtTitleBar) findViewById(R.id.titleBar);
        searchContentText = (TextView) findViewById(R.id.searchContent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_search_user_activity);

        initViews();
        // initTitle depends on titleBar, which initViews assigns, so the two calls must stay in
        // this order.
        initTitle();
        presenter = new MessageInputPresenter(this);
        // createDraft receives the container id before bindViews, so the fragment target is known
        // before the input views are wired.
        presenter.createDraft(R.id.frameLayout);
        presenter.bindViews(searchInput, searchLayout, searchContentText);
        presenter.hideKeyboard();
    }

    public final void initTitle() {
        titleBar.setTitle("添加好友/群");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void saveDraft(SearchUserFragment fragment) {
        super.showFragment(fragment);
    }

    @Override
    public SearchUserFragment attachDraft(SearchUserFragment fragment) {
        return super.attachFragment(fragment);
    }

    @Override
    public void deleteDraft(SearchUserFragment fragment) {
        super.removeFragment(fragment);
    }
}
