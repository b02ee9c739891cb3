package app.base.ui.page;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.common.base.BaseActivity;

/**
 * A BaseActivity with a title bar above its content; getContainerView names the content view.
 */
public abstract class BaseTitleActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    /**
     * Must return the view under the title bar that holds the screen's content.
     */
    public abstract View getContainerView();
}
