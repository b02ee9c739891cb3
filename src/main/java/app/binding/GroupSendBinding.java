/*
 * Gives typed access to the back icon, tab layout, frame container and title text of a group send
 * layout. They are kept as final fields after ViewDataBinding takes the component, root and local
 * field count.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class GroupSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * allText is the first view parameter but is not stored in a field.
   */
  public GroupSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allText, ImageView backIcon, TabLayout tabLayout, FrameLayout container,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.container = container;
    this.titleText = titleText;
  }
}
