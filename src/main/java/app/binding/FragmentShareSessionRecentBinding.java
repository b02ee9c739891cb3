/*
 * Abstract binding for the recent-sessions share layout that holds its RecyclerView as a public
 * field set once by the subclass constructor. inflate supplies the default DataBindingComponent to
 * inflateWithComponent, which inflates the layout resource through inflateInternal and casts the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;

public abstract class FragmentShareSessionRecentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentShareSessionRecentBinding(Object component, View root,
            int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentShareSessionRecentBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShareSessionRecentBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent, Object component) {
        // attachToParent decides whether the inflated root is added to container. The cast
        // requires the binding made for this layout to extend this class.
        return (FragmentShareSessionRecentBinding)
                inflateInternal(inflater, R.layout.fragment_share_session_recent, container, attachToParent, component);
    }
}
