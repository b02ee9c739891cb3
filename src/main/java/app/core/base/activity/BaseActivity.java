package app.core.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A screen whose content is a data-binding layout (getLayoutId), with the colours it asks for
 * on the status and navigation bars.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B binding;

    public abstract int getLayoutId();

    /** The status bar's colour, or null to keep the theme's. */
    public Integer getStatusBarColor() {
        return null;
    }

    public Integer getNavigationBarColor() {
        return null;
    }

    /** The view that stands where the status bar is when the bar is transparent. */
    public View getStatusBarView() {
        return null;
    }

    public Boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        Integer statusBar = getStatusBarColor();
        Integer navigationBar = getNavigationBarColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Boolean.TRUE.equals(isTransparentStatusBar())) {
                getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
                View view = getStatusBarView();
                if (view != null && statusBar != null) {
                    view.setBackgroundColor(statusBar);
                }
            } else if (statusBar != null) {
                getWindow().setStatusBarColor(statusBar);
            }
            if (navigationBar != null) {
                getWindow().setNavigationBarColor(navigationBar);
            }
        }
    }
}
