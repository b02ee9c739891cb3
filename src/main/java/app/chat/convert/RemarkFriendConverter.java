/*
 * Builds a RemarkFriend row from one remark-list response item, carrying over only the friend uid
 * and the remark name.
 */
package app.chat.convert;

import com.oblaria.httpclient.model.response.RemarkFriendListResp;

import app.chat.db.RemarkFriend;

public class RemarkFriendConverter {
    public static RemarkFriend toEntity(RemarkFriendListResp.List item) {
        RemarkFriend entity = new RemarkFriend();
        entity.setFrienduid(item.frienduid);
        entity.setRemarkname(item.remarkname);
        return entity;
    }
}
