package com.oblaria.imclient.model.body;

/**
 * Base of the socket bodies that the server sends (notifications and replies).
 */
public class BaseResp {
}
