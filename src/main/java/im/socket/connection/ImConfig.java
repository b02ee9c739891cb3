/*
 * Holds the socket's connection settings: server address, connect timeout, reconnect wait,
 * heartbeat interval and SSL flag. An instance is made either through the six-argument constructor
 * or through Builder, which requires host and port and fills the rest with defaults. Host, port,
 * timeout and SSL can still be changed through setters afterwards, but the two intervals are
 * final.
 */
package im.socket.connection;

import com.oblaria.imclient.model.ImSocket;

import java.util.ArrayList;
import java.util.List;

public class ImConfig {

    public String host;// 服务器ip
    public int port;//端口号

    public int timeout; //连接超时
    /**
     * Unlike host, port and timeout, these two intervals have no setters and are fixed once the
     * config is constructed.
     */
    public final long reconnectInterval;//断开重连等待时间，毫秒
    public final long heartBeatInterval;//心跳间隔，毫秒
    public boolean openSsl;

    public long getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public long getReconnectInterval() {
        return reconnectInterval;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isOpenSsl() {
        return openSsl;
    }

    public void setOpenSsl(boolean openSsl) {
        this.openSsl = openSsl;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * This static list is shared by all ImConfig instances and belongs to no single config.
     */
    public static List<ImSocket> sockets = new ArrayList<>();

    @Override
    public String toString() {
        // The host and port are labelled remoteIP and remotePort here.
        return "IMConfig{" +
                "remoteIP='" + host + '\'' +
                ", remotePort=" + port +
                ", timeout=" + timeout +
                ", reconnectInterval=" + reconnectInterval +
                ", heartBeatInterval=" + heartBeatInterval +
                ", openSsl=" + openSsl +
                '}';
    }

    public ImConfig(String host, int port, int timeout, long reconnectInterval, long heartBeatInterval, boolean openSsl) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
        this.reconnectInterval = reconnectInterval;
        this.heartBeatInterval = heartBeatInterval;
        this.openSsl = openSsl;
    }

    public static class Builder {

        public final String host;
        public final int port;

        /**
         * The defaults are a 15000 ms connect timeout, a 3000 ms reconnect wait and a 60000 ms
         * heartbeat, with SSL on. Timeout and reconnectInterval have no builder setters but can be
         * assigned directly because they are public.
         */
        public int timeout = 15 * 1000;
        public long reconnectInterval = 3 * 1000L;
        public long heartBeatInterval = 60 * 1000L;
        public boolean openSsl = true;

        public Builder(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public ImConfig build() {
            return new ImConfig(
                    host, port, timeout, reconnectInterval,
                    heartBeatInterval, openSsl
            );
        }

        /**
         * Returns this, so calls can be chained before build().
         */
        public Builder setHeartBeatInterval(long heartBeatInterval) {
            this.heartBeatInterval = heartBeatInterval;
            return this;
        }

        public Builder setOpenSsl(boolean openSsl) {
            this.openSsl = openSsl;
            return this;
        }
    }
}
