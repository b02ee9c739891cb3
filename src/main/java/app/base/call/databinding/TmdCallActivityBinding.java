package app.base.call.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of tmd_call_activity, the full-screen call page that hosts the call fragments.
 */
public abstract class TmdCallActivityBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields. The subclass shown passes 0.
     */
    public TmdCallActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
