/*
 * Identifies a group owner by identity mark and user id.
 */
package com.oblaria.httpclient.model.response;

/**
 * 群 管理者
 *
 */

public class Owner {
    public String identitymark;
    public String uid;

}
