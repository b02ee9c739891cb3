package app.account.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.NoScrollViewPager;

/**
 * Binding of the change-phone screen: the content (state) view and the pager of the three steps.
 */
public abstract class ActivityModifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The Impl passes the root as contentView.
   */
  public ActivityModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.viewPager = viewPager;
  }
}
