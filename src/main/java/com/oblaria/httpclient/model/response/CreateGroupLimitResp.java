/*
 * Carries one int, maxNum, for the group creation limit call.
 */
package com.oblaria.httpclient.model.response;

public class CreateGroupLimitResp {

    public int maxNum;
}
