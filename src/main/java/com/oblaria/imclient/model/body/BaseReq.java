package com.oblaria.imclient.model.body;

/**
 * Base of the socket bodies that the client sends.
 */
public class BaseReq {
}
