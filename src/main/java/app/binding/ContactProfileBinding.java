/*
 * Holds typed references to the views of a contact profile screen, so callers can reach them
 * without looking them up by id. A concrete subclass maps the inflated layout into an array and
 * hands the views to the constructor. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and then fills the final fields. Because the fields are final,
 * each reference stays fixed for the life of the binding.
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

public abstract class ContactProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountHintText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final RelativeLayout ipContainer;

  @NonNull
  public final TextView ipSubtitleText;

  @NonNull
  public final TextView nickSubtitleText;

  @NonNull
  public final TextView p2pTalkButton;

  @NonNull
  public final TextView remarkOrNameText;

  @NonNull
  public final TextView remarkSubtitleText;

  @NonNull
  public final RelativeLayout signContainer;

  @NonNull
  public final TextView signSubtitleText;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TmdImageView avatarView;

  /**
   * Takes twenty-four views in a fixed parameter order that subclasses must match exactly. Only
   * fourteen are stored in fields. The address, nick and remark containers, the top image, the
   * title bar and the five title texts are accepted but not kept.
   */
  public ContactProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressContainer, RelativeLayout ipContainer, RelativeLayout nickContainer,
      RelativeLayout remarkContainer, RelativeLayout signContainer, ImageView genderIcon,
      TmdImageView avatarView, ImageView topBgImage, WtTitleBar titleBar, TextView accountText,
      TextView accountHintText, TextView addressText, TextView addressTitleText,
      TextView deleteButton, TextView ipSubtitleText, TextView ipTitleText,
      TextView nickSubtitleText, TextView nickTitleText, TextView p2pTalkButton,
      TextView remarkOrNameText, TextView remarkSubtitleText, TextView remarkTitleText,
      TextView signSubtitleText, TextView signTitleText) {
    // The superclass call must come first. The NonNull annotations are not enforced at run time,
    // so each field holds whatever reference the caller passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.accountHintText = accountHintText;
    this.addressText = addressText;
    this.deleteButton = deleteButton;
    this.ipContainer = ipContainer;
    this.ipSubtitleText = ipSubtitleText;
    this.nickSubtitleText = nickSubtitleText;
    this.p2pTalkButton = p2pTalkButton;
    this.remarkOrNameText = remarkOrNameText;
    this.remarkSubtitleText = remarkSubtitleText;
    this.signContainer = signContainer;
    this.signSubtitleText = signSubtitleText;
    this.genderIcon = genderIcon;
    this.avatarView = avatarView;
  }
}
