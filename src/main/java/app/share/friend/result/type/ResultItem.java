/*
 * One search hit, either a friend or a group; each constructor sets one field and leaves the other
 * null.
 */
package app.share.friend.result.type;

import com.oblaria.httpclient.model.response.MailListResp;

public class ResultItem {
    public MailListResp.Friend friend;
    public MailListResp.Group group;

    public ResultItem(MailListResp.Friend friend) {
        this.friend = friend;
    }

    public ResultItem(MailListResp.Group group) {
        this.group = group;
    }
}
