/*
 * Row for one friend: initViews caches the avatar, name and divider views of the friend layout,
 * and bind fills them from a FriendContactItem each time the row shows an item.
 */
package app.chat.main.feature.home.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;

import app.chat.main.feature.home.contacts.adapter.model.item.FriendContactItem;
import app.http.util.StringUtils;
import h.a.b.n.contacts.adapter.MultiTypeAdapter;

/**
 * A friend: avatar and name (the remark name when set); the last of a section has no divider.
 */
public class ContactHolder extends ItemHolder<FriendContactItem> {
    public TmdImageView avatarView;
    public TextView nameText;
    public View dividerView;

    @Override
    public int getLayoutId() {
        return R.layout.tmd_contacts_friend_item;
    }

    @Override
    public void initViews(View itemView) {
        avatarView = itemView.findViewById(R.id.hiv_avatar);
        nameText = itemView.findViewById(R.id.tv_name);
        dividerView = itemView.findViewById(R.id.v_divider);
    }

    @Override
    public void bind(MultiTypeAdapter adapter, int position, FriendContactItem item) {
        // The avatar comes from the nested friend record, while the name comes from the wrapper's
        // getName.
        avatarView.loadUrl(item.friend.friend.avatar);
        nameText.setText(StringUtils.nullToEmpty(item.friend.getName()));
        // item.last is set through setLast; the divider is hidden only on that row.
        dividerView.setVisibility(item.last ? View.GONE : View.VISIBLE);
    }
}
