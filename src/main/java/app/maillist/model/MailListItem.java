/*
 * List entry holding either a friend or a group; the constructor used decides which field is set,
 * and the other stays null.
 */
package app.maillist.model;

import com.oblaria.httpclient.model.response.MailListResp;

public class MailListItem{

    public MailListResp.Friend friend;
    public MailListResp.Group group;

    public MailListItem(MailListResp.Friend friend) {
        this.friend = friend;
    }

    public MailListItem(MailListResp.Group group) {
        this.group = group;
    }

}
