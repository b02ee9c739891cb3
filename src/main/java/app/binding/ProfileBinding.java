/*
 * Abstract holder for a profile layout. It exposes nine views as public final fields: gender,
 * avatar and sign icons, and the name, account, account hint, address, sign and p2pTalk text
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public abstract class ProfileBinding extends ViewDataBinding {

    public final ImageView genderIcon;

    public final TmdImageView avatarView;

    public final ImageView signIcon;

    public final TextView accountText;

    public final TextView accountHintText;

    public final TextView addressText;

    public final TextView nameText;

    public final TextView p2pTalkText;

    public final TextView signText;

    /**
     * Parameters follow the order in which the subclass casts slots from its bindings array, so
     * changing this order means changing the casts in the subclass too. Each stored view is
     * assigned exactly once here.
     */
    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView genderIcon
        , TmdImageView avatarView
        , ImageView addressIcon
        , ImageView signIcon
        , ImageView topBgIcon
        , WtTitleBar titleBar
        , TextView accountText
        , TextView accountHintText
        , TextView addressText
        , TextView nameText
        , TextView p2pTalkText
        , TextView signText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genderIcon = genderIcon;
        this.avatarView = avatarView;
        this.signIcon = signIcon;
        this.accountText = accountText;
        this.accountHintText = accountHintText;
        this.addressText = addressText;
        this.nameText = nameText;
        this.p2pTalkText = p2pTalkText;
        this.signText = signText;
    }
}
