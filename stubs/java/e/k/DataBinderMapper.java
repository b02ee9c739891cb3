// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package e.k;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * DataBinderMapper under an obfuscated package, for a mapper that takes its component as
 * e.k.DataBindingComponent. The real-named methods pass their component on to those.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    @Override
    public final ViewDataBinding getDataBinder(
            androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // A component that is not an e.k.DataBindingComponent throws ClassCastException; null
        // passes through.
        return getDataBinder((DataBindingComponent) bindingComponent, view, layoutId);
    }

    @Override
    public final ViewDataBinding getDataBinder(
            androidx.databinding.DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return getDataBinder((DataBindingComponent) bindingComponent, views, layoutId);
    }
}
