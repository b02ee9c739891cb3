/*
 * Base binding for a user-info screen. The constructor receives every located view from a subclass
 * and hands the binding bookkeeping to ViewDataBinding. It keeps ten views in public final fields:
 * the rows, their value texts, the avatar and the title bar.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class UserInfoBaseBinding extends ViewDataBinding {

  @NonNull
  public final TmdImageView hivAvatar;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlNick;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final WtTitleBar titleBar;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final RelativeLayout vgAvatar;

  /**
   * Nineteen views come in a fixed order, and UserInfoBinding passes its slots to match. For
   * example, vgAvatar, the last parameter, comes from slot 2 and hivAvatar, the first, comes from
   * slot 3.
   */
  public UserInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TmdImageView hivAvatar, ImageView ivArrow, ImageView ivGenderArrow, ImageView ivNickArrow,
      ImageView ivRegionArrow, ImageView ivSignArrow, RelativeLayout rlGender,
      RelativeLayout rlNick, RelativeLayout rlSign, WtTitleBar titleBar, TextView tvGender,
      TextView tvGenderTitle, TextView tvNick, TextView tvNickTitle, TextView tvRegion,
      TextView tvRegionTitle, TextView tvSign, TextView tvSignTitle, RelativeLayout vgAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hivAvatar = hivAvatar;
    this.rlGender = rlGender;
    this.rlNick = rlNick;
    this.rlSign = rlSign;
    this.titleBar = titleBar;
    this.tvGender = tvGender;
    this.tvNick = tvNick;
    this.tvRegion = tvRegion;
    this.tvSign = tvSign;
    this.vgAvatar = vgAvatar;
  }
}
