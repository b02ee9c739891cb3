/*
 * Red-packet reply type with no fields, so it maps no JSON keys.
 */
package com.oblaria.httpclient.model.response;

public class PayRedPacketResp {
}
