/*
 * Holds one IM server address: host, port, an int ssl flag and a timeout kept as a long, unlike
 * the int timeout in list entries.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;

/**
 * IM服务器 返回数据
 */

public class ImServerResp implements Serializable{
    public String ip;
    public int port;
    public int ssl;
    public long timeout;

    @Override
    public String toString() {
        return "ImServerResp{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", ssl=" + ssl +
                ", timeout=" + timeout +
                '}';
    }
}
