/*
 * Holds typed references to the views of a chat-fragment layout and inflates that layout through
 * AndroidX data binding. The static inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, which builds a concrete subclass and returns it cast to this
 * type. That subclass finds the view objects and passes them to the constructor, which stores five
 * of them in public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;
import com.base.chat.widget.TmdRefreshView;

public abstract class ChatFragmentBaseBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TmdRefreshView refreshView;

  @NonNull
  public final TextView loginNotOkText;

  @NonNull
  public final TextView loginOkText;

  /**
   * Views arrive already found by the subclass. The first three arguments go to ViewDataBinding,
   * where _localFieldCount sizes its table of observed fields.
   */
  public ChatFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout tipsLayout, RecyclerView recyclerView, TmdRefreshView refreshView,
      TextView loginNotOkText, TextView loginOkText, TextView tvLoginTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsLayout = tipsLayout;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.loginNotOkText = loginNotOkText;
    this.loginOkText = loginOkText;
  }

  @NonNull
  public static ChatFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent(), then defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatFragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding built for this layout id is not a subclass
    // of this type.
    return (ChatFragmentBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tmd_chat_fragment, root, attachToRoot, bindingComponent);
  }
}
