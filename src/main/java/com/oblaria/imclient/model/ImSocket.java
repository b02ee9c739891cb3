/*
 * Holds socket settings (ip, port, ssl as an int, timeout) and a toString that quotes only ip.
 */
package com.oblaria.imclient.model;

public class ImSocket {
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
