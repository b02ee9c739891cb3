/*
 * Wraps a single search hit. Only the field matching the constructor used is set, and the other
 * stays null.
 */
package search.all.model;

import com.oblaria.httpclient.model.response.MailListResp;

public class ResultItem {

    public ResultItem(MailListResp.Friend friend) {
        this.friend = friend;
    }

    public ResultItem(MailListResp.Group group) {
        this.group = group;
    }

    public MailListResp.Friend friend;
    public MailListResp.Group group;
}
