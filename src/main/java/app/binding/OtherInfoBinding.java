/*
 * Hand-made binding without data binding. inflate() inflates the layout, and the private
 * constructor looks up each view by id once and keeps it in a public final field. getRoot()
 * returns whatever the inflater returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;

/** The views of tmd_add_friend_fragment, another user's profile. */
public class OtherInfoBinding {
    private final View root;
    public final TmdImageView avatarView;
    public final ImageView genderIcon, signIcon;
    public final TextView nameText, accountHintText, accountText, addressText, signLabel, signText, addFriendButton;

    /**
     * findViewById returns null for an id the inflated tree lacks, so any of these fields can be
     * null.
     */
    private OtherInfoBinding(View root) {
        this.root = root;
        avatarView = root.findViewById(R.id.hiv_avatar);
        genderIcon = root.findViewById(R.id.genderIv);
        signIcon = root.findViewById(R.id.iv_sign);
        nameText = root.findViewById(R.id.tv_name);
        accountHintText = root.findViewById(R.id.tvAccountHint);
        accountText = root.findViewById(R.id.tv_account);
        addressText = root.findViewById(R.id.tv_address);
        signLabel = root.findViewById(R.id.tv_signLabel);
        signText = root.findViewById(R.id.tv_sign);
        addFriendButton = root.findViewById(R.id.tv_addFriend);
    }

    public static OtherInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent, not the layout's root; the
        // lookups still find the views inside it, but getRoot() then returns the parent.
        return new OtherInfoBinding(inflater.inflate(R.layout.tmd_add_friend_fragment, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
