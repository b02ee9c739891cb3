/*
 * Runs the phone change flow as a series of pager pages. onCreate creates a PagePresenter with
 * this activity as its view and asks it to refresh. The showContent callback then builds the
 * adapter and locks swiping, so pages move only through showNextPage and back presses. Back steps
 * backward through the middle pages, opens an ActionDialog on the last page, and leaves from the
 * first. The presenter is detached in onDestroy.
 */
package com.base.account.feature.phone_modify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.account.core.LayoutIds;
import app.account.core.databinding.ActivityModifyPhoneBinding;
import app.account.bind.AccountPagerAdapter;
import app.account.bind.PagePresenter;
import app.account.bind.PresenterView;
import app.account.core.widget.dialog.ActionDialog;
import app.ui.common.base.BaseStatusActivity;

public class ModifyPhoneActivity extends BaseStatusActivity<ActivityModifyPhoneBinding> implements PresenterView {
    public PagePresenter presenter;
    public AccountPagerAdapter pagerAdapter;

    @Override
    public Integer getStatusBarColor() {
        return -1;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_modify_phone;
    }

    @Override
    public View getStateView() {
        return binding.contentView;
    }

    /**
     * This only moves forward and stops at the last page; with 3 pages, index 1 goes to 2 and
     * index 2 stays put.
     */
    public void showNextPage() {
        int index = binding.viewPager.getCurrentItem();
        if (index < pagerAdapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(index + 1);
        }
    }

    @Override
    public void showContent() {
        pagerAdapter = new AccountPagerAdapter(obtainFragmentManager());
        // An offscreen limit equal to the page count keeps every page alive, so earlier steps keep
        // their state while the user moves between them.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.setSwipeEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // pagerAdapter is assigned only in showContent, so a back press before content is shown
        // leaves the screen as the first page would.
        if (pagerAdapter == null) {
            super.onBackPressed();
            return;
        }
        // With 3 pages, index 2 opens the dialog, index 1 goes back to 0, and index 0 leaves the
        // screen. With a single page, index 0 equals count - 1, so the dialog opens rather than
        // leaving.
        int index = binding.viewPager.getCurrentItem();
        if (index == pagerAdapter.getCount() - 1) {
            ActionDialog.open();
        } else if (index > 0 && index < pagerAdapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(index - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PagePresenter(this);
        // The presenter must exist before refreshView, because it may call back into this view.
        presenter.refreshView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is always set in onCreate, so it is non-null here.
        presenter.detachView();
    }
}
