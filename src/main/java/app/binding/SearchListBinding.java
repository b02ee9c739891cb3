/*
 * Abstract holder for a searchable list layout, exposing the input field and the RecyclerView as
 * public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class SearchListBinding extends ViewDataBinding {

    public final TmdEditText editText;

    public final RecyclerView recyclerView;

    /**
     * Arguments arrive in the order the subclass casts its slots: input, search row, list, title
     * bar.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TmdEditText editText
        , LinearLayout llSearch
        , RecyclerView recyclerView
        , WtTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
    }
}
