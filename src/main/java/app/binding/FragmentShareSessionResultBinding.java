/*
 * Wraps a layout whose only bound view is a RecyclerView, and offers static inflate methods that
 * build the binding directly from the fragment_share_session_result layout. The three-argument
 * inflate passes DataBindingUtil's default component to the four-argument form, which calls
 * inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;

public abstract class FragmentShareSessionResultBinding extends ViewDataBinding {
	public final RecyclerView recyclerView;

	public FragmentShareSessionResultBinding(Object _bindingComponent, View _root,
			int _localFieldCount, RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
	}

	/**
	 * Uses the default component from DataBindingUtil, so the result matches calling the
	 * four-argument form with that component.
	 */
	public static FragmentShareSessionResultBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Lets a caller supply its own binding component; the cast relies on inflateInternal returning
	 * the binding for the layout id passed here.
	 */
	@Deprecated
	public static FragmentShareSessionResultBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		return (FragmentShareSessionResultBinding) inflateInternal(inflater, R.layout.fragment_share_session_result, root,
				attachToRoot, component);
	}
}
