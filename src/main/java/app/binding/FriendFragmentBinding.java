/*
 * Gives typed access to the refresh view, list view and contacts catalog of a friend list layout,
 * and inflates that layout into this binding type. inflate delegates to inflateWithComponent with
 * the library's default component. inflateWithComponent inflates R.layout.tmd_friend_fragment
 * through ViewDataBinding and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;
import com.base.chat.widget.ContactsCatalogView;
import com.base.chat.widget.TmdRefreshView;

public abstract class FriendFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ContactsCatalogView catalogView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TmdRefreshView refreshView;

  /**
   * Parameter order is list, catalog, refresh; subclasses must pass views in exactly this order.
   */
  public FriendFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView, ContactsCatalogView catalogView, TmdRefreshView refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.catalogView = catalogView;
    this.refreshView = refreshView;
  }

  /**
   * Inflates with the default binding component that DataBindingUtil.getDefaultComponent() returns.
   */
  @NonNull
  public static FriendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FriendFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. The cast throws
    // ClassCastException if the layout yields a different binding type.
    return (FriendFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tmd_friend_fragment, root, attachToRoot, component);
  }
}
