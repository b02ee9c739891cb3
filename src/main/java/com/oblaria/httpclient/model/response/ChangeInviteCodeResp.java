/*
 * Serializable reply holding the invite code, readable only through getInvitecode.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;

public class ChangeInviteCodeResp implements Serializable {

    /**
     * code
     */
    private String invitecode;

    public String getInvitecode() {
        return invitecode;
    }
}
