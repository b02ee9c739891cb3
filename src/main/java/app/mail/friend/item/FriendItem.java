/*
 * Adapts a friend entry from the contact list response to NamedItem, with its chat index as the
 * index key and its uid, as a string, as the id.
 */
package app.mail.friend.item;

import android.text.TextUtils;

import com.oblaria.httpclient.model.response.MailListResp;

import h.a.b.n.contacts.model.NamedItem;

public class FriendItem implements NamedItem {
    public final MailListResp.Friend friend;

    public FriendItem(MailListResp.Friend friend) {
        this.friend = friend;
    }

    @Override
    public String getIndexKey() {
        return friend.chatindex;
    }

    @Override
    public String getId() {
        return String.valueOf(friend.uid);
    }

    @Override
    public String getName() {
        // A non-empty remark name takes priority over the nickname. For example, remark "" and
        // nick "Sam" gives "Sam".
        if (!TextUtils.isEmpty(friend.remarkname)) {
            return friend.remarkname;
        }
        return friend.nick;
    }
}
