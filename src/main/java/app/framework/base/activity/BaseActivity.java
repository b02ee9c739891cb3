package app.framework.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity2;

/** A screen whose content is its layout's data binding. */
public abstract class BaseActivity<B extends ViewDataBinding> extends BaseActivity2 {

    public B binding;

    public abstract int getLayoutId();

    public Integer getMenuId() {
        return -1;
    }

    public View getContentView() {
        return binding.getRoot();
    }

    public Boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }
}
