/*
 * Empty reply type; the class exists only as a type and holds no data.
 */
package com.oblaria.httpclient.model.response;

public class ForbiddenResp {
}
