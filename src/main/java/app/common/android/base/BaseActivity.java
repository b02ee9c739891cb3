package app.common.android.base;

import androidx.databinding.ViewDataBinding;

/**
 * Binding screen base of the web browser: the same as the other binding screens.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends app.ui.common.base.BaseActivity<B> {
}
