/*
 * Gives typed access to a title bar's back, finish and more icons, its title text, divider view
 * and root LinearLayout. The constructor passes the component, root and local field count to
 * ViewDataBinding, then stores six of the seven views; the toolbar argument is not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Order is back, finish, more, toolbar, title, divider, root; subclasses must pass views in this
   * order.
   */
  public TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView finishIcon, ImageView moreIcon, Toolbar toolbar,
      TextView titleText, View dividerView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.finishIcon = finishIcon;
    this.moreIcon = moreIcon;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
  }
}
