/*
 * Abstract holder for a search screen layout, exposing its text input and frame as public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class SearchFrameBinding extends ViewDataBinding {

    public final TmdEditText editText;

    public final FrameLayout frameLayout;

    /**
     * The subclass passes views in slot order 3, 4, 2, 1 to match this parameter list.
     */
    public SearchFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TmdEditText editText
        , FrameLayout frameLayout
        , LinearLayout llSearch
        , WtTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.frameLayout = frameLayout;
    }
}
