/*
 * Abstract data-binding base for the first change-phone step that holds the step indicator (three
 * icons, two connecting lines, three labels), the hint, the code input and the get-code and
 * confirm buttons. A subclass passes the found views to the constructor and implements
 * setFragment. PhoneVerifyBindingImpl implements it by storing the fragment in mFragment and
 * marking a rebind.
 */
package app.account.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.bind.phone.PhoneVerifyFragment;

/**
 * Binding of the first change-phone step: the step indicator, the hint with the current phone,
 * the code input, get-code and confirm.
 */
public abstract class PhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stepOneIcon;
  @NonNull
  public final ImageView stepTwoIcon;
  @NonNull
  public final ImageView stepThreeIcon;
  @NonNull
  public final View stepOneLine;
  @NonNull
  public final View stepTwoLine;
  @NonNull
  public final TextView stepOneText;
  @NonNull
  public final TextView stepTwoText;
  @NonNull
  public final TextView stepThreeText;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final EditText codeEdit;
  @NonNull
  public final TextView getCodeText;
  @NonNull
  public final TextView confirmButton;

  /**
   * Null until setFragment runs; the impl then reads it for the code field and the click handlers.
   */
  @Nullable
  public PhoneVerifyFragment mFragment;

  public PhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stepOneIcon, ImageView stepTwoIcon, ImageView stepThreeIcon, View stepOneLine,
      View stepTwoLine, TextView stepOneText, TextView stepTwoText, TextView stepThreeText,
      TextView hintText, EditText codeEdit, TextView getCodeText, TextView confirmButton) {
    // The local field count tells ViewDataBinding how many observables the subclass watches;
    // PhoneVerifyBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.stepOneIcon = stepOneIcon;
    this.stepTwoIcon = stepTwoIcon;
    this.stepThreeIcon = stepThreeIcon;
    this.stepOneLine = stepOneLine;
    this.stepTwoLine = stepTwoLine;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepThreeText = stepThreeText;
    this.hintText = hintText;
    this.codeEdit = codeEdit;
    this.getCodeText = getCodeText;
    this.confirmButton = confirmButton;
  }

  public abstract void setFragment(@Nullable PhoneVerifyFragment fragment);
}
