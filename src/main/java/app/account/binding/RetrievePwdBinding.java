/*
 * Abstract data-binding base for the first retrieve-password step that holds the title bar, the
 * phone input, its clear button and the send-code button, plus the fragment that handles them.
 */
package app.account.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.retrievepwd.RetrievePwdFragment;

/**
 * Binding of the first retrieve-password step: the phone input, its clear button and the
 * send-code button.
 */
public abstract class RetrievePwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView sendCodeButton;

  /**
   * Null until setHandler runs in a concrete binding, so readers must allow for null.
   */
  @Nullable
  public RetrievePwdFragment mHandler;

  /**
   * A subclass supplies the four found views; _localFieldCount is the number of observables it
   * watches.
   */
  public RetrievePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleBar, TextView clearButton, EditText phoneEdit, TextView sendCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.clearButton = clearButton;
    this.phoneEdit = phoneEdit;
    this.sendCodeButton = sendCodeButton;
  }

  public abstract void setHandler(@Nullable RetrievePwdFragment handler);
}
