/*
 * Abstract binding for a non-friend apply screen. The constructor takes every located view from a
 * subclass and keeps eleven of them in public final fields. The inflate overloads build the
 * binding through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class NonFriendApplyBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TmdImageView avatarImage;

  @NonNull
  public final ImageView imageLevel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final View divider29;

  /**
   * Arguments come in a fixed order that a subclass must match. The first three go to
   * ViewDataBinding, where _localFieldCount sizes its table of observed fields.
   */
  public NonFriendApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TmdImageView avatarImage, ImageView imageGender, ImageView imageLevel,
      ImageView imageIcon, WtTitleBar titleBar, TextView nameText, TextView remarkText,
      TextView addressText, TextView ageText, TextView signText, TextView tvTitle1,
      TextView applyText, TextView sendText, View divider29) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.imageLevel = imageLevel;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.addressText = addressText;
    this.ageText = ageText;
    this.signText = signText;
    this.applyText = applyText;
    this.sendText = sendText;
    this.divider29 = divider29;
  }

  /**
   * Unlike the deprecated four-argument form, this one needs no binding component from the caller.
   */
  @NonNull
  public static NonFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonFriendApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true and root is not null, the inflated view is added to root. The cast
    // fails with ClassCastException if the binding made for this layout id is of another type.
    return (NonFriendApplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_non_friend_apply, root, attachToRoot, bindingComponent);
  }
}
