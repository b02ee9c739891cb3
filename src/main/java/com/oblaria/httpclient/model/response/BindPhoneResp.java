/*
 * Empty reply type for phone binding; it carries no fields, only the type.
 */
package com.oblaria.httpclient.model.response;

public class BindPhoneResp {
}
