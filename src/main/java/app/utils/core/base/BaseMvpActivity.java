/*
 * Base activity for binding screens that own a presenter. Subclasses supply the presenter and fill
 * their views, and the base ties both to the activity lifecycle.
 */
package app.utils.core.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.base.mvp.BasePresenter;
import app.ui.common.base.BaseActivity;

/**
 * Binding screen with a presenter: onCreate inflates the layout, creates the presenter and then
 * runs initData; onDestroy detaches the presenter.
 */
public abstract class BaseMvpActivity<P extends BasePresenter<?, ?>, B extends ViewDataBinding> extends BaseActivity<B> {

    public P presenter;

    /** Status bar styling of this screen. */
    public BarHelper barHelper;

    public abstract P createPresenter();

    /** Fills the views once the binding and the presenter exist. */
    public abstract void initData();

    /** The view that holds the page content. */
    public View getContainerView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // barHelper and presenter are both set before initData, so a subclass may use either
        // there.
        barHelper = new BarHelper(this);
        presenter = createPresenter();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // createPresenter may return null; then there is nothing to detach.
        if (presenter != null) {
            presenter.detach();
        }
    }

    public static class BarHelper {
        private final Activity activity;

        public BarHelper(Activity activity) {
            this.activity = activity;
        }

        /** White status bar with dark icons. */
        public void setLightStatusBar() {
            Window window = activity.getWindow();
            window.setStatusBarColor(Color.WHITE);
            View decor = window.getDecorView();
            // The light flag is added to the current flags, so flags already set stay in place.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
