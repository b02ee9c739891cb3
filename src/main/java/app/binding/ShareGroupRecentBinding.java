/*
 * Holds the RecyclerView of the layout R.layout.fragment_share_group_recent and inflates that
 * layout into this binding type. inflate supplies the default component and delegates to
 * inflateWithComponent. inflateWithComponent calls ViewDataBinding.inflateInternal and casts the
 * result.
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

public abstract class ShareGroupRecentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ShareGroupRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component from DataBindingUtil.getDefaultComponent(); pass a component explicitly through
   * inflateWithComponent instead.
   */
  @NonNull
  public static ShareGroupRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareGroupRecentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout maps to a different binding class. With
    // attachToRoot true, the inflated view is added to root.
    return (ShareGroupRecentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_group_recent, root, attachToRoot, component);
  }
}
