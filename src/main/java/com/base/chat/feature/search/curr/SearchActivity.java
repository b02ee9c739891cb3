/*
 * Hosts the in-app search screen for contacts and groups. It inflates the layout, looks up the
 * cancel button, input field and clear icon, and hands them to a SearchInputPresenter that drives
 * the search. The presenter calls back through the SearchView methods below to attach, show or
 * remove the result fragment in the frameLayout container, and to close the screen on submit. The
 * presenter is created in onCreate and released in onDestroy, so it is tied to the activity's
 * lifetime.
 */
package com.base.chat.feature.search.curr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.client.R;

import search.tab.SearchTabFragment;
import app.search.presenter.SearchInputPresenter;
import app.search.presenter.SearchView;
import app.base.ui.BaseActivity2;

public class SearchActivity extends BaseActivity2 implements SearchView {
    public SearchInputPresenter presenter;
    public TextView cancelBtn;
    public EditText inputText;
    public ImageView clearImage;

    /**
     * Needs no extras; any Context works, but a non-activity context may need a new-task flag that
     * this call does not add.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void onSearchSubmit() {
        finish();
    }

    /**
     * Must run after setContentView, because each lookup searches the inflated layout and would
     * return null before it.
     */
    public final void initViews() {
        cancelBtn = findViewById(R.id.tv_cancelBtn);
        inputText = findViewById(R.id.et_input);
        clearImage = findViewById(R.id.iv_clearText);
    }

    @Override
    public SearchTabFragment onSearchStart(SearchTabFragment fragment) {
        return super.attachFragment(fragment);
    }

    @Override
    public void onKeywordEmpty(SearchTabFragment fragment) {
        super.removeFragment(fragment);
    }

    @Override
    public void onKeywordChanged(SearchTabFragment fragment) {
        super.showFragment(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_search_activity);

        initViews();

        // The views must already be bound here, since the presenter receives them in the calls
        // that follow.
        presenter = new SearchInputPresenter(this);
        presenter.bindSubmit(cancelBtn);
        // R.id.frameLayout is the container the result fragment goes into through the callbacks
        // above.
        presenter.startSearch(R.id.frameLayout);
        presenter.bindInput(inputText, clearImage);
        presenter.hideKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; presenter is non-null here because onCreate always assigns
        // it before any destroy can occur.
        presenter.release();
    }
}
