package app.ui.common.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A BaseActivity whose content has a state view (loading, content) that getStateView names.
 */
public abstract class BaseStatusActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    /**
     * The view that shows this screen's loading or content state; every subclass must supply one.
     */
    public abstract View getStateView();
}
