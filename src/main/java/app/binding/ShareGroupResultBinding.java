/*
 * Holds the RecyclerView of R.layout.fragment_share_group_result and inflates that layout into
 * this binding type. inflate passes the default component to inflateWithComponent.
 * inflateWithComponent inflates through ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;

public abstract class ShareGroupResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ShareGroupResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component from DataBindingUtil.getDefaultComponent() when none is given.
   */
  @NonNull
  public static ShareGroupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareGroupResultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout yields another binding type; attachToRoot
    // decides whether the inflated view is added to root.
    return (ShareGroupResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_group_result, root, attachToRoot, component);
  }
}
