/*
 * Holds one contact row's payload: each constructor sets either the friend or the group, leaving
 * the other null.
 */
package app.share.group.contact;

import com.oblaria.httpclient.model.response.MailListResp;

public class ContactSource {
    public MailListResp.Friend friend;
    public MailListResp.Group group;

    public ContactSource(MailListResp.Friend friend) {
        this.friend = friend;
    }

    public ContactSource(MailListResp.Group group) {
        this.group = group;
    }
}
