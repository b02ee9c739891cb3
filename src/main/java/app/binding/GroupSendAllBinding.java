/*
 * Gives typed access to the all text, back icon, tab layout and frame container of a group send
 * layout. The constructor hands the component, root and local field count to ViewDataBinding and
 * stores the four views in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class GroupSendAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView allText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabLayout;

  public GroupSendAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allText, ImageView backIcon, TabLayout tabLayout, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allText = allText;
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.container = container;
  }
}
