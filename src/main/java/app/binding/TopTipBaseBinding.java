/*
 * Abstract base for the top-tip binding that passes the component, root and local field count
 * through to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TopTipBaseBinding extends ViewDataBinding {

    public TopTipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tv_topTip, View v_topBg) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
