/*
 * Holds socket server addresses as a list of IP strings plus a group of ports.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能描述: socket server端的IP地址配置
 */
public class SocketIPConfig implements Serializable {
    public ArrayList<String> socketIPList;
    public SocketPort socketPort;

    /**
     * Inner, not static, so each instance is tied to an enclosing SocketIPConfig.
     */
    public class SocketPort implements Serializable {
        public int _0;
        public int _1;
        public int _2;
        public int _3;
    }
}
