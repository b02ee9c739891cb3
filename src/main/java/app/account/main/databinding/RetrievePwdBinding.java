/*
 * Holds the two views of the retrieve-password layout that code reaches, plus the activity
 * variable; a concrete binding built from the layout passes the views into the constructor and
 * implements setActivity.
 */
package app.account.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;

/**
 * Binding of the retrieve-password screen: a title bar above the container of the step pages.
 */
public abstract class RetrievePwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleBar;

  @NonNull
  public final FrameLayout container;

  @Nullable
  public RetrievePwdActivity mActivity;

  public RetrievePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleBar, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.container = container;
  }

  /**
   * Abstract here, so each concrete binding decides how the activity is stored and rebound.
   */
  public abstract void setActivity(@Nullable RetrievePwdActivity activity);
}
