/*
 * Abstract binding for a screen with a title bar, a text input and a list. The input and the
 * RecyclerView are kept as public final fields, assigned once from views the subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class TitleEditListBaseBinding extends ViewDataBinding {

    public final TmdEditText etInput;
    public final RecyclerView recyclerView;

    public TitleEditListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TmdEditText etInput, RecyclerView recyclerView, WtTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.recyclerView = recyclerView;
    }
}
