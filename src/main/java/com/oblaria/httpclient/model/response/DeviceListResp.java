/*
 * Serializable device record with id, device id, login time, name, type and uid; getters cover
 * only id, device id, login time and device name, and getDeviceid reads the deviceid field.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;

public class DeviceListResp implements Serializable {

    private String id;
    private String deviceid;
    private String logintime;
    private String devicename;
    private String getDeviceid;
    private int devicetype;
    private String uid;

    public String getDeviceid() {
        return deviceid;
    }

    public String getDevicename() {
        return devicename;
    }

    public String getId() {
        return id;
    }

    public String getLogintime() {
        return logintime;
    }
}
