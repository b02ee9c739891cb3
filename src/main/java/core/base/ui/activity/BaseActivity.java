package core.base.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity2;

/** A screen whose content is its layout's data binding. */
public abstract class BaseActivity<B extends ViewDataBinding> extends BaseActivity2 {

    public B binding;

    public abstract int getLayoutId();

    public Activity getHostActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }
}
