package app.core.mvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.mvp.BasePresenter;

/**
 * A screen whose content is a data-binding layout (getLayoutId) and whose work is done by its
 * presenter (createPresenter), destroyed with the screen.
 */
public abstract class BaseBindingActivity<P, B extends ViewDataBinding> extends AppCompatActivity {

    public P presenter;
    public B binding;

    public abstract int getLayoutId();

    public abstract View getTitleBarView();

    public abstract P createPresenter();

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before createPresenter, so the presenter can use the binding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        presenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        // Only a BasePresenter is destroyed; any other presenter gets no teardown.
        super.onDestroy();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?, ?>) presenter).destroy();
        }
    }
}
