package lib.base.core.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity2;

/** A screen whose content is its layout's data binding; initView runs once it is set. */
public abstract class BaseActivity<B extends ViewDataBinding> extends BaseActivity2 {

    public B binding;

    public abstract int getLayoutId();

    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }
}
