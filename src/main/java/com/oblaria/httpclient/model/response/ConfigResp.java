/*
 * Serializable server configuration: resource server, session cookie name, site name, script
 * version, API suffix and context, and IM heartbeat timeout, with toString rendering every field.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;

public class ConfigResp implements Serializable {

    /**
     * res server
     */
    public String res_server;

    /**
     * session cookie name
     */
    public String session_cookie_name;

    /**
     * site name
     */
    public String sitename;

    /**
     * js version
     */
    public String js_version;

    /**
     * api suffix
     */
    public String api_suf;

    /**
     * api context
     */
    public String api_ctx;

    /**
     * im heartbeat timeout
     */
    public long im_heartbeat_timeout;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the long timeout is not, so a null
        // sitename prints as sitename='null' and a timeout of 30000 prints as
        // im_heartbeat_timeout=30000.
        return "ConfigResp{" +
                "res_server='" + res_server + '\'' +
                ", session_cookie_name='" + session_cookie_name + '\'' +
                ", sitename='" + sitename + '\'' +
                ", js_version='" + js_version + '\'' +
                ", api_suf='" + api_suf + '\'' +
                ", api_ctx='" + api_ctx + '\'' +
                ", im_heartbeat_timeout=" + im_heartbeat_timeout +
                '}';
    }
}
