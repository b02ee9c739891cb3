/*
 * Holds an ok flag and, in data, a server ip and port.
 */
package com.oblaria.imclient.model;

public class ImServer {
    public boolean ok;
    public com.oblaria.imclient.model.ImServer.Address data;

    public static class Address {
        public String ip;
        public int port;
    }

}
