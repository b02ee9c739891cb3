/*
 * Base binding for a profile screen: a subclass supplies every located view to the constructor,
 * which passes the binding bookkeeping to ViewDataBinding and keeps nine of the views in public
 * final fields for the screen code.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

  /**
   * Filled by ProfileBinding2 from slot 3, which is mapped from the hiv_avatar id.
   */
  @NonNull
  public final TmdImageView hivAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlGroupSend;

  @NonNull
  public final RelativeLayout rlModifyInfo;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FrameLayout flStatusbar;

  /**
   * The order of these eighteen views is fixed, and ProfileBinding2 passes its array slots in the
   * same order, so flStatusbar comes from slot 1 and vBg from slot 2.
   */
  public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusbar, TmdImageView hivAvatar, ImageView ivAccount, ImageView ivEditSign,
      ImageView ivGroupSend, ImageView ivModifyInfo, ImageView ivQrCode, ImageView ivSettings,
      ImageView ivWallet, RelativeLayout rlAccount, RelativeLayout rlGroupSend,
      RelativeLayout rlModifyInfo, RelativeLayout rlSettings, RelativeLayout rlWallet,
      TextView tvAccountHint, TextView tvEmail, TextView tvName, ImageView vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusbar = flStatusbar;
    this.hivAvatar = hivAvatar;
    this.ivQrCode = ivQrCode;
    this.rlAccount = rlAccount;
    this.rlGroupSend = rlGroupSend;
    this.rlModifyInfo = rlModifyInfo;
    this.rlSettings = rlSettings;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }
}
