/*
 * Base binding of the agreement row. It holds the checkbox, the two link views and the
 * ProtocolView variable that the implementation reads. setProtocolView is the setter the
 * implementation overrides to store the variable and request a rebind.
 */
package app.account.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.account.widget.ProtocolView;

/**
 * Binding of the agreement row: the checkbox and the two links.
 */
public abstract class ProtocolViewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView privacyText;

  /**
   * Read by executeBindings; null unchecks the box and clears all click listeners.
   */
  @Nullable
  public ProtocolView mProtocolView;

  /**
   * The views come from the binding array in the implementation's constructor, and
   * _localFieldCount is the number of observed fields.
   */
  public ProtocolViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView userAgreementText, TextView privacyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.userAgreementText = userAgreementText;
    this.privacyText = privacyText;
  }

  public abstract void setProtocolView(@Nullable ProtocolView protocolView);
}
