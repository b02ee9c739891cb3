package core.framework.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity2;

/** A list screen whose content is its layout's data binding. */
public abstract class BaseActivity<B extends ViewDataBinding> extends BaseActivity2 {

    public B binding;

    public abstract int getLayoutResId();

    public Activity getHostActivity() {
        return this;
    }

    public View getEmptyView() {
        return null;
    }

    public Boolean isLoadMoreEnabled() {
        return false;
    }

    public Integer getEmptyValue() {
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
    }
}
