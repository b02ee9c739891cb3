/*
 * Abstract binding for the share-message result layout that exposes its RecyclerView to the
 * subclass that looks the view up. inflate picks the default DataBindingComponent and goes through
 * inflateWithComponent, which inflates the layout with inflateInternal and casts the binding it
 * gets back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;

public abstract class FragmentShareMsgResultBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentShareMsgResultBinding(Object component, View root,
            int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentShareMsgResultBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShareMsgResultBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent, Object component) {
        // The cast only succeeds if the binding created for this layout is a subclass of this
        // type; any other type throws ClassCastException here.
        return (FragmentShareMsgResultBinding)
                inflateInternal(inflater, R.layout.fragment_share_msg_result, container, attachToParent, component);
    }
}
