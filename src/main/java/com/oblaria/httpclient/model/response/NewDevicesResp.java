/*
 * Describes one device: ids, type code, authed flag and info text.
 */
package com.oblaria.httpclient.model.response;

public class NewDevicesResp {
    public String id;
    public String deviceid;
    public int devicetype;
    public boolean authed;
    public String deviceinfo;

}
