/*
 * Abstract base for the alternate top-tip binding, forwarding the component, root and local field
 * count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TopTipAltBaseBinding extends ViewDataBinding {

    public TopTipAltBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tv_topTip, View v_topBg) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
