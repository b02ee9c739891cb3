package com.oblaria.httpclient.model;

/**
 * One server address handed out by a ServerUrlManager provider.
 */
public class HttpSdkInfo {
    public String ip;
    /**
     * Unset fields keep Java's defaults, 0 and false.
     */
    public int port;
    public boolean isSuccess;
}
