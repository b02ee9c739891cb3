/*
 * Models the IM server cluster reply as a list: the class is itself a LinkedList of entries, so a
 * JSON array maps straight onto it and callers iterate it directly.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * IM服务器集群列表 返回数据
 */

public class ImServerListResp extends LinkedList<ImServerListResp.List> implements Serializable {

    /**
     * Entry type for one server; its name List shadows java.util.List inside this class.
     */
    public static class List implements Serializable,Cloneable {
        public String ip;
        public int port;
        public int ssl;
        public int timeout;

        @Override
        public String toString() {
            return "List{" +
                    "ip='" + ip + '\'' +
                    ", port=" + port +
                    ", ssl=" + ssl +
                    ", timeout=" + timeout +
                    '}';
        }
    }
}
