/*
 * Identifies a group administrator by identity mark and user id.
 */
package com.oblaria.httpclient.model.response;

/**
 * 群 管理员
 *
 */

public class Manger {
    public String identitymark;
    public String uid;
}
